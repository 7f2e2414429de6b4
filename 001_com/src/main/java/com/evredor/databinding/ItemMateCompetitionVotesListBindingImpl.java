/*
 * Concrete binding for item_mate_competition_votes_list. mapBindings fills a 15-slot array: slot 0
 * is the root FrameLayout and slots 1 to 14 are the views listed in the static table. The private
 * constructor reorders these slots into the parent constructor's parameter order and casts each
 * one. No variables or observed fields exist, so the dirty flag only marks a pending first pass
 * and is cleared by executeBindings.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ItemMateCompetitionVotesListBindingImpl extends ItemMateCompetitionVotesListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indexes in the private constructor; changing one
        // here without changing it there binds the wrong view or fails the cast.
        sViewsWithIds.put(R.id.rl_tv_root, 1);
        sViewsWithIds.put(R.id.tv_works_num, 2);
        sViewsWithIds.put(R.id.tv_works_name, 3);
        sViewsWithIds.put(R.id.tv_works_author, 4);
        sViewsWithIds.put(R.id.tv_works_ranking, 5);
        sViewsWithIds.put(R.id.tv_works_vote, 6);
        sViewsWithIds.put(R.id.img_avatar, 7);
        sViewsWithIds.put(R.id.img_gif, 8);
        sViewsWithIds.put(R.id.tv_action, 9);
        sViewsWithIds.put(R.id.rl_tips_root, 10);
        sViewsWithIds.put(R.id.tv_tips, 11);
        sViewsWithIds.put(R.id.tv_vote, 12);
        sViewsWithIds.put(R.id.tv_tips_2, 13);
        sViewsWithIds.put(R.id.tv_tips_3, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemMateCompetitionVotesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemMateCompetitionVotesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order: bindings[7], img_avatar, goes first as
        // imgAvatar, while bindings[1], rl_tv_root, goes fourth as rlTvRoot.
        super(bindingComponent, root, 0
            , (com.evredor.mate.view.CustomRoundAngleImageView) bindings[7]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit makes hasPendingBindings report true.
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
            // With no variables, a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
