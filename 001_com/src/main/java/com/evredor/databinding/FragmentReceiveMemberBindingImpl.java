/*
 * Implements the click-listener binding for fragment_receive_member by mapping the inflated views
 * into a slot array and applying changes lazily. mDirtyFlags records what changed: invalidateAll
 * sets the initial-bind bit, setOnClick sets the listener bit, and both request a rebind.
 * executeBindings then snapshots and clears the flags under the lock and applies only the blocks
 * whose bits are set.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;
import com.evredor.bind_adapter.CommonBindingAdapter;

public class FragmentReceiveMemberBindingImpl extends FragmentReceiveMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imgBackCover is mapped by its id into slot 3 of the four-slot array that mapBindings
        // builds below.
        sViewsWithIds.put(R.id.imgBackCover, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0: onClick changed, bit 1: initial bind
    private long mDirtyFlags = -1L;

    public FragmentReceiveMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentReceiveMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 feed tvCancel and tvComplete in that order. A local field count of 0 means
        // no observable fields are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvComplete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x2 drops any pending bit 0, yet the listener is still
                // reapplied, because the listener block's mask also covers bit 1.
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
        // Only this id is accepted. Any other id returns false, telling the caller the variable
        // does not belong to this binding.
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
            // Clearing the flags inside the lock means a setOnClick that arrives after this
            // snapshot marks the flags dirty again for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // This block runs only after invalidateAll. For example, flags of 0x1 from a later
        // setOnClick skip it and only reattach the listeners.
        if ((dirtyFlags & 0x2L) != 0) {
                CommonBindingAdapter.setTypefaceBold115Or55(tvCancel, 55);
                CommonBindingAdapter.setTypefaceBold115Or55(tvComplete, 65);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null onClick removes the listeners, since setOnClickListener accepts null.
            this.tvCancel.setOnClickListener(((android.view.View.OnClickListener) onClick));
            this.tvComplete.setOnClickListener(((android.view.View.OnClickListener) onClick));
        }
    }
}
