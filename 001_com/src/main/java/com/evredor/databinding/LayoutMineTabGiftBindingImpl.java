/*
 * Implements the gift-section binding. Views are collected into eight slots, and each rebind
 * attaches the click listener to the coins row and applies fixed typeface calls to the coin and
 * peach texts. setOnClick and invalidateAll set bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears the bits, runs the listener block for 0x1 or 0x2, and
 * runs the typeface block for 0x2.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class LayoutMineTabGiftBindingImpl extends LayoutMineTabGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The peach row and the gift list have ids but no binding tag, so they get fixed slots 6
        // and 7 and receive no bound values here.
        sViewsWithIds.put(R.id.llPeach, 6);
        sViewsWithIds.put(R.id.rvGift, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public LayoutMineTabGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMineTabGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.llCoins.setTag(null);
        // Slot 0 is the layout root, kept in a private field because the base class exposes no
        // field for it.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvCoins.setTag(null);
        this.tvCoinsDesc.setTag(null);
        this.tvPeach.setTag(null);
        this.tvPeachDesc.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, so the typefaces and the current listener are
        // applied once the views exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 7, the click listener, is accepted; any other id returns false so the
        // caller knows it was not set.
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
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 7 are told of the new listener, then a rebind is scheduled to push
        // it to llCoins.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener OnClick = mOnClick;
        // Example: after setOnClick alone the flags are 0x1, so only this block runs and the
        // typefaces are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llCoins.setOnClickListener(OnClick);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The arguments 65 and 55 go to the shared adapter unchanged; the value texts get 65
            // and the description texts get 55.
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCoins, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCoinsDesc, 55);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvPeach, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvPeachDesc, 55);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
