/*
 * Implements the team info binding. It fills 17 slots from the inflated tree and spreads the
 * onClick listener over six views, one of which is the root itself. setOnClick and invalidateAll
 * set dirty bits under the object lock and request a rebind. executeBindings then takes and clears
 * the bits and, if either is set, reapplies the listener. The root is exposed as the public llRoot
 * field instead of a private root field.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

/**
 * Team info dialog binding: the root, close area, school tip and vote actions share the onClick variable.
 */
public class DialogCompetitionTeamInfoBindingImpl extends DialogCompetitionTeamInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 16 come from ids. With the tagged slots 0 to 5 this gives the 17 passed to
        // mapBindings. For example, viewSpace is slot 16, while viewTop is tagged at slot 5.
        sViewsWithIds.put(R.id.img_gif, 6);
        sViewsWithIds.put(R.id.ll_action, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tv_school_tips, 9);
        sViewsWithIds.put(R.id.tv_votes, 10);
        sViewsWithIds.put(R.id.tv_works_num, 11);
        sViewsWithIds.put(R.id.tv_works_ranking, 12);
        sViewsWithIds.put(R.id.tv_works_teacher, 13);
        sViewsWithIds.put(R.id.tv_works_title, 14);
        sViewsWithIds.put(R.id.tv_works_vote, 15);
        sViewsWithIds.put(R.id.view_space, 16);
    }

    public DialogCompetitionTeamInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the array before the private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogCompetitionTeamInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[5]
            );
        // These six views were found by tag, so their tags are cleared once mapped. The id-only
        // views keep theirs.
        this.llRoot.setTag(null);
        this.flClose.setTag(null);
        this.flSchoolTips.setTag(null);
        this.immediateVote.setTag(null);
        this.shareAddVotes.setTag(null);
        this.viewTop.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass applies the listener to all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits. 0x2 still meets the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7, which setOnClick notifies with, is handled; any other id returns false.
        if (7 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Example: flags 0 become 0x1, so the next pass reassigns the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a concurrent setOnClick sets new
            // bits and is applied on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // The same listener goes to all six views; a null value removes it from each.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flClose.setOnClickListener(onClick);
            this.flSchoolTips.setOnClickListener(onClick);
            this.immediateVote.setOnClickListener(onClick);
            this.llRoot.setOnClickListener(onClick);
            this.shareAddVotes.setOnClickListener(onClick);
            this.viewTop.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
