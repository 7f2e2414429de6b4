/*
 * Binds the select-partner layout and keeps its back and next views wired to one click listener.
 * setOnClick and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock and applies only what they mark: 0x1 for a
 * new listener, 0x2 for a full refresh that also sets typefaces.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ActivitySelectPartnerBindingImpl extends ActivitySelectPartnerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three view ids to slots 4 to 6 of the seven-slot bindings array; slots 0 to 3 hold
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 4);
        sViewsWithIds.put(R.id.imgSign, 5);
        sViewsWithIds.put(R.id.rvPartner, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectPartnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, so the first executeBindings applies both the listener (null
        // until setOnClick runs) and the typefaces.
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
        // Only variable id 7 is accepted, and its value must be an OnClickListener or the cast
        // throws; any other id returns false.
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
            // The bit is set under the lock because executeBindings reads and clears the mask
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed zero local fields to the superclass, so no observed field exists
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setOnClick that arrives after this snapshot sets
            // its bit again and is applied on the next pass. Example: a new binding holds 0x2,
            // setOnClick makes it 0x3, and this pass runs both blocks; a later setOnClick alone
            // gives 0x1, and only the listeners are updated.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgBack.setOnClickListener(onClick);
            this.tvNext.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvNext, (int)(65));
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTitle, (int)(65));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
