/*
 * Concrete binding that finds the gift dialog's views, keeps one shared click listener and applies
 * it to four text views. The constructor fills an 11-slot array through mapBindings, casts each
 * slot into the parent's fields and schedules a first rebind. Two dirty bits guarded by this
 * object's lock, 0x1 set by setOnClick and 0x2 set by invalidateAll, mark pending work.
 * executeBindings takes and clears them, then sets the listener when either bit was raised.
 */
package com.evredor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class DialogGiftFragmentBindingImpl extends DialogGiftFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go in slots 5 to 10. Slots 0 to 4, which hold the root and the four
        // listener targets, have no entry here; mapBindings finds them from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clSelectUser, 5);
        sViewsWithIds.put(R.id.rvUser, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.tv_show_coins, 9);
        sViewsWithIds.put(R.id.tv_peach, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogGiftFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot used, 10, plus one; adding a slot means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogGiftFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: for example
        // tvGetPeach comes from slot 4 and tvProfile from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.evredor.course.ui.view.tabLayout.SlidingTabLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetPeach.setTag(null);
        this.tvProfile.setTag(null);
        this.tvRechargeShowCoins.setTag(null);
        this.tvRewardAll.setTag(null);
        setRootTag(root);
        // Forces an initial executeBindings, so the four views receive the current listener,
        // possibly null, even if setOnClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which does no harm because
                // executeBindings tests both bits together.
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
        // Only variable id 7, the same id passed to notifyPropertyChanged below, maps to onClick;
        // any other id leaves the state unchanged and returns false.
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
            // Copying and zeroing under the lock means a setOnClick arriving during this pass
            // raises a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x3 matches either bit: after setOnClick the flags are 0x1, after invalidateAll they are
        // 0x2, and both are non-zero here; with 0 no listener is reassigned.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvGetPeach.setOnClickListener(onClick);
            this.tvProfile.setOnClickListener(onClick);
            this.tvRechargeShowCoins.setOnClickListener(onClick);
            this.tvRewardAll.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
