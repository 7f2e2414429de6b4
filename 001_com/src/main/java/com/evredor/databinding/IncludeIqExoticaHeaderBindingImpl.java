/*
 * Fills the header binding's fields from a view array that mapBindings collects from the inflated
 * tree, and applies fixed typeface settings to six text views. The constructor maps views, clears
 * their binding tags, then calls invalidateAll. executeBindings later reads and clears the dirty
 * bits under a lock and, when bit 0 is set, calls CommonBindingAdapter.setTypefaceBold115Or55 on
 * each of those views. No variables or observable fields are tracked, so invalidateAll is the only
 * method here that marks the binding dirty.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class IncludeIqExoticaHeaderBindingImpl extends IncludeIqExoticaHeaderBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slots 7 to 15 are found by id, while
        // slots 0 to 6 are filled from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_speaky, 7);
        sViewsWithIds.put(R.id.speaky_progress, 8);
        sViewsWithIds.put(R.id.view_bilingual, 9);
        sViewsWithIds.put(R.id.img_speaky_action, 10);
        sViewsWithIds.put(R.id.imgDesc1, 11);
        sViewsWithIds.put(R.id.imgDesc2, 12);
        sViewsWithIds.put(R.id.imgDesc3, 13);
        sViewsWithIds.put(R.id.llAdvanceNotice, 14);
        sViewsWithIds.put(R.id.rvAdvanceNotice, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public IncludeIqExoticaHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeIqExoticaHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then the header views picked out of the array by slot;
        // tvSpeakyContent, tvTime and tvViewAll come from tagged slots 2, 3 and 5.
        super(bindingComponent, root, 0
            , (com.evredor.view.RoundAngleImageView) bindings[11]
            , (com.evredor.view.RoundAngleImageView) bindings[12]
            , (com.evredor.view.RoundAngleImageView) bindings[13]
            , (com.evredor.view.RoundAngleImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.evredor.view.TalkHomeSecondCounterView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ViewSwitcher) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read, leaving the view's tag free for other
        // uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSpeakyContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvViewAll.setTag(null);
        // Stores this binding on the root so ViewDataBinding can later find it from the view.
        setRootTag(root);
        // Marks bit 0 dirty and schedules a rebind, so the typefaces are applied on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them; bit 0 is the only flag this class
                // uses.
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
            // Stores nothing and returns true for any variable id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together inside the lock, so an invalidateAll that
            // arrives mid-pass sets them again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each view gets a fixed constant passed unchanged to the adapter: three views share
            // 65, two use 115 and one uses 55.
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView1, (int) 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView4, (int) 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView6, (int) 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvSpeakyContent, (int) 115);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTime, (int) 115);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvViewAll, (int) 55);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
