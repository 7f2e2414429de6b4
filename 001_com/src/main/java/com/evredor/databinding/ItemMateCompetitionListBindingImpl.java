/*
 * Concrete binding for item_mate_competition_list that maps the inflated views into the fields its
 * parent class declares. The static table gives each view id a slot index. The public constructor
 * has mapBindings walk the tree and fill a 13-slot array, with slot 0 as the root FrameLayout and
 * slots 1 to 12 as the views with ids. The private constructor casts those slots and passes them
 * up. With no variables or observed fields, the dirty-flag cycle only marks the binding pending
 * and clears it again in executeBindings.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ItemMateCompetitionListBindingImpl extends ItemMateCompetitionListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the bindings[] indexes in the private constructor; for
        // example, rl_tv_root is slot 1 and is passed as the RoundLinearLayout argument.
        sViewsWithIds.put(R.id.rl_tv_root, 1);
        sViewsWithIds.put(R.id.img_cover, 2);
        sViewsWithIds.put(R.id.tv_school, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.avatarGroup, 5);
        sViewsWithIds.put(R.id.img_avatar, 6);
        sViewsWithIds.put(R.id.tv_nickname, 7);
        sViewsWithIds.put(R.id.tv_language, 8);
        sViewsWithIds.put(R.id.fl_rank, 9);
        sViewsWithIds.put(R.id.img_rank, 10);
        sViewsWithIds.put(R.id.fl_votes, 11);
        sViewsWithIds.put(R.id.tv_votes, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemMateCompetitionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMateCompetitionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evredor.mate.view.CustomGroup) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (com.evredor.mate.view.CustomRoundAngleImageView) bindings[6]
            , (com.evredor.view.TopRoundAngleImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.evredor.view.roundview.RoundLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables exist; hasPendingBindings treats any
                // nonzero value as pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so a pass only clears the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
