/*
 * Concrete binding for the coins recharge dialog that applies the click listener to the root
 * LinearLayout and to the confirm text view. setOnclick stores the listener, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the
 * flags and clears them under the lock. If either bit was set, it then reapplies the current
 * listener to both views.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class ActivityCoinsRechargeDialogBindingImpl extends ActivityCoinsRechargeDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three views are located by id. Slot 1, tvConfirm, is not in this table and is found
        // by its binding tag instead, which is why the constructor clears its tag.
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_less_num, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCoinsRechargeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, tvConfirm at 1 and the three id-mapped views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCoinsRechargeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields take slots by position, so tvLessNum comes from slot 4 and tvMoney from slot 3,
        // the reverse of their constructor order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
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
        // 8 is the one variable id this binding accepts, the same id setOnclick notifies. Any
        // other id leaves variableSet false, so the caller can tell the value was not taken.
        if (8 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        // This lock pairs with the one in executeBindings, so a bit set while bindings run is kept
        // for the next pass rather than lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and zeroing the flags in one locked step means a setOnclick arriving
        // after this point leaves its bit for the next pass, instead of having it cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onclick = mOnclick;
        // 0x3 covers both bits. After only setOnclick the flags are 0x1, and after invalidateAll
        // they are 0x2. Either way, the listener is reassigned to both views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(onclick);
            this.tvConfirm.setOnClickListener(onclick);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
