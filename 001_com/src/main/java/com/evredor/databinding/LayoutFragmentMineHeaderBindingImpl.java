/*
 * Implements the mine header binding by tracking pending work in a two-bit dirty mask and applying
 * it on the next rebind. The constructor gets all seventeen views from mapBindings, hands fourteen
 * to the parent and keeps three itself. It clears their tags and calls invalidateAll. setOnClick
 * and invalidateAll only set bits and request a rebind. executeBindings later reads and clears the
 * mask under the lock. A listener change re-runs only the listener step, while the typeface step
 * runs only after invalidateAll.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredor.R;

public class LayoutFragmentMineHeaderBindingImpl extends LayoutFragmentMineHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerView, 15);
        sViewsWithIds.put(R.id.imgMember, 16);
    }
    /**
     * The root and the two unnamed text views in slots 12 and 9 have no public field in the
     * parent. They are kept here because executeBindings styles the two text views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView9;

    public LayoutFragmentMineHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 17 slots, 0 through 16, from the views' tags and from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentMineHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the layout's own numbering, not field order. For example, imgMessage
        // comes from slot 1 and tvTalkMateId from slot 5. This list must stay in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Each view's tag is reset to null once the view has been captured. dividerView and
        // imgMember were found by id and are left alone.
        this.imgAvatar.setTag(null);
        this.imgEditProfile.setTag(null);
        this.imgMemberSign.setTag(null);
        this.imgMessage.setTag(null);
        this.llMember.setTag(null);
        this.llTodaySpeak.setTag(null);
        this.llTodayStudy.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvMemberValid.setTag(null);
        this.tvName.setTag(null);
        this.tvRecordSpeak.setTag(null);
        this.tvRecordStudy.setTag(null);
        this.tvTalkMateId.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // Schedules the first full pass, so listeners and typefaces are applied even if setOnClick
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending bit 0. Nothing is lost, because
                // executeBindings re-applies the listeners whenever either bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The layout has no child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the binding id of the onClick variable
        if (7 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // listener.
        this.mOnClick = OnClick;
        synchronized(this) {
            // Example: after the first pass the mask is 0, so this leaves 0x1 and the next pass
            // refreshes only the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the onClick property before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock. A setOnClick that runs during this pass
        // sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all nine views get the same listener. If it is null, their listeners are
        // removed.
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x3 covers both bits, so both the first pass (0x2) and any later setOnClick (0x1)
        // reach this block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imgAvatar.setOnClickListener(onClick);
            this.imgEditProfile.setOnClickListener(onClick);
            this.imgMemberSign.setOnClickListener(onClick);
            this.imgMessage.setOnClickListener(onClick);
            this.llMember.setOnClickListener(onClick);
            this.llTodaySpeak.setOnClickListener(onClick);
            this.llTodayStudy.setOnClickListener(onClick);
            this.tvName.setOnClickListener(onClick);
            this.tvTalkMateId.setOnClickListener(onClick);
        }
        // Runs only after invalidateAll. tvName, tvRecordSpeak, tvRecordStudy and tvTalkMateId
        // pass 65, and the other three pass 55.
        if ((dirtyFlags & 0x2L) != 0) {
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView12, 55);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.mboundView9, 55);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvMemberValid, 55);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvName, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvRecordSpeak, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvRecordStudy, 65);
            com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvTalkMateId, 65);
        }
    }
    // dirty flags: bit 0 is onClick, bit 1 the one-time typeface bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
