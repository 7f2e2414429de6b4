/*
 * Generated implementation that maps the recharge dialog's views and pushes the click listener and
 * fixed typeface settings onto them. The public constructor calls mapBindings to collect 19 views
 * into an array. The private constructor passes them to the base class, clears their lookup tags
 * and calls invalidateAll to schedule the first pass. Setters record which inputs changed as bits
 * in mDirtyFlags under the object's lock, and executeBindings takes and clears those bits, then
 * updates only the views tied to them.
 */
package com.evredor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public class ActivityRechargeDialogBindingImpl extends ActivityRechargeDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views are found by id rather than by tag. Each gets the fixed slot shown, after slots
    // 0 to 15 that the other constructor arguments use, for 19 slots in total.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imgRechargeTitle, 16);
    sViewsWithIds.put(R.id.imgMonthDiscount, 17);
    sViewsWithIds.put(R.id.llPayOption, 18);
  }

  public ActivityRechargeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityRechargeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index is the slot mapBindings assigned to that view. The 0 passed for the local field
    // count matches onFieldChange, because no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        );
    // Clears the tags mapBindings used to locate these views; the three views listed in
    // sViewsWithIds are not touched here.
    this.imgBuyBg.setTag(null);
    this.imgClose.setTag(null);
    this.imgMemberProduct.setTag(null);
    this.imgProduct1.setTag(null);
    this.imgProduct2.setTag(null);
    this.llAliPay.setTag(null);
    this.llRoot.setTag(null);
    this.llWechatPay.setTag(null);
    this.tvAliPay.setTag(null);
    this.tvCancel.setTag(null);
    this.tvComplete.setTag(null);
    this.tvMemberDesc.setTag(null);
    this.tvMemberTitle.setTag(null);
    this.tvPrice.setTag(null);
    this.tvPriceSign.setTag(null);
    this.tvWechatPay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns bit 1 rather than ORing it, replacing any earlier value. Because executeBindings
      // tests bit 1 in both of its masks, 0x2 still refreshes the listeners as well as the
      // typefaces.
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
    // 8 is the generated id of the "onclick" variable
    if (8 == variableId) {
      // A variable of another type throws ClassCastException here. Unknown ids return false so
      // that callers can tell the variable was not handled.
      setOnclick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
    this.mOnclick = Onclick;
    synchronized(this) {
      // Only bit 0 is set, so the next pass reapplies the listeners but skips the typeface calls:
      // 0x1 & 0x3 is nonzero while 0x1 & 0x2 is zero.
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
    // Copies and resets the flags in one locked step, so a setter that runs during this pass marks
    // a fresh rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so that every view gets the same listener even if setOnclick runs meanwhile; a
    // null listener clears the views' click handlers.
    android.view.View.OnClickListener onclick = mOnclick;
    if ((dirtyFlags & 0x3L) != 0) {
        this.imgBuyBg.setOnClickListener(onclick);
        this.imgClose.setOnClickListener(onclick);
        this.imgMemberProduct.setOnClickListener(onclick);
        this.imgProduct1.setOnClickListener(onclick);
        this.imgProduct2.setOnClickListener(onclick);
        this.llAliPay.setOnClickListener(onclick);
        this.llRoot.setOnClickListener(onclick);
        this.llWechatPay.setOnClickListener(onclick);
        this.tvCancel.setOnClickListener(onclick);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // No setter sets bit 1, so this block runs only after invalidateAll; the numeric arguments
        // are passed through unchanged.
        com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvAliPay, 65);
        com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvCancel, 115);
        com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvComplete, 55);
        com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvMemberDesc, 65);
        com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvMemberTitle, 65);
        com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvPrice, 115);
        com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvPriceSign, 115);
        com.evredor.bind_adapter.CommonBindingAdapter.setTypefaceBold115Or55(this.tvWechatPay, 65);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
   * pass reads it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onclick
      flag 1 (0x2L): null
    flag mapping end*/
}
