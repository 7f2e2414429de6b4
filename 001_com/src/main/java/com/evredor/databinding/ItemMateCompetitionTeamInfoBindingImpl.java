/*
 * Concrete binding for item_mate_competition_team_info. mapBindings fills a five-slot array from
 * the inflated tree: slot 0 is the root LinearLayout and slots 1 to 4 are the four views with ids.
 * The private constructor casts these and hands them to the parent. No variables or observed
 * fields exist, so the dirty flag only tracks whether a first pass is still pending.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ItemMateCompetitionTeamInfoBindingImpl extends ItemMateCompetitionTeamInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indexes used in the private constructor, for
        // example img_avatar in slot 1 as the CircleImageView.
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.tv_school, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMateCompetitionTeamInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMateCompetitionTeamInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evredor.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit is enough to make hasPendingBindings report true.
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
            // No variables are bound, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
