/*
 * Binds the footer layout. Views are collected into slots, then each rebind attaches one click
 * listener to the footer container and to two texts, and applies a fixed typeface call to three
 * texts. Setters and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings reads and clears those bits and runs only the blocks they cover: bit 0x1 for the
 * listener and 0x2 for the fixed calls.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class LayoutMineTabFooterBindingImpl extends LayoutMineTabFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding tag are placed by id into slots 4 and 5; slots 0 to
        // 3 come from tagged views.
        sViewsWithIds.put(R.id.imgCertLogo, 4);
        sViewsWithIds.put(R.id.imgPartner, 5);
    }

    public LayoutMineTabFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMineTabFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the binder's tags keeps these views from being read as binding tags again.
        this.llFooter.setTag(null);
        this.tvAbout.setTag(null);
        this.tvHelp.setTag(null);
        this.tvSlogan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but the listener block tests 0x3, so a full invalidate
                // still reapplies the current listener.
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
        if (7 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // With flags 0x1, the next pass runs the listener block (0x1 & 0x3 is nonzero) and
            // skips the typefaces (0x1 & 0x2 is zero).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (local field count 0), so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared under the lock, a setter called during this pass sets
            // fresh bits and requests another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {
            this.llFooter.setOnClickListener(OnClick);
            this.tvAbout.setOnClickListener(OnClick);
            this.tvHelp.setOnClickListener(OnClick);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvAbout, 55);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvHelp, 55);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvSlogan, 65);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
