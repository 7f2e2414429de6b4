/*
 * Declares the data-binding contract for activity_recharge_dialog: public final references to its
 * views plus one bindable variable, a click listener. The static inflate and bind methods never
 * construct this class directly. They go through ViewDataBinding's inflateInternal or bind, which
 * produce the generated subclass, so setOnclick is left abstract for that subclass to implement.
 * Overloads without a component argument fill it in from DataBindingUtil.getDefaultComponent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public abstract class ActivityRechargeDialogBinding extends ViewDataBinding {
  @NonNull
  public final View imgBuyBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View imgMemberProduct;

  @NonNull
  public final ImageView imgMonthDiscount;

  @NonNull
  public final ImageView imgProduct1;

  @NonNull
  public final ImageView imgProduct2;

  @NonNull
  public final ImageView imgRechargeTitle;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llPayOption;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSign;

  @NonNull
  public final TextView tvWechatPay;

  /**
   * Holds the last listener handed to setOnclick and is null until one is set. It is protected so
   * the generated subclass can write it and read it during binding.
   */
  @Bindable
  protected View.OnClickListener mOnclick;

  /**
   * The view arguments arrive already found by the subclass; _localFieldCount tells the base class
   * how many observable fields it must watch.
   */
  protected ActivityRechargeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View imgBuyBg, ImageView imgClose, View imgMemberProduct, ImageView imgMonthDiscount,
      ImageView imgProduct1, ImageView imgProduct2, ImageView imgRechargeTitle,
      LinearLayout llAliPay, LinearLayout llPayOption, LinearLayout llRoot, LinearLayout llWechatPay,
      TextView tvAliPay, TextView tvCancel, TextView tvComplete, TextView tvMemberDesc,
      TextView tvMemberTitle, TextView tvPrice, TextView tvPriceSign, TextView tvWechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBuyBg = imgBuyBg;
    this.imgClose = imgClose;
    this.imgMemberProduct = imgMemberProduct;
    this.imgMonthDiscount = imgMonthDiscount;
    this.imgProduct1 = imgProduct1;
    this.imgProduct2 = imgProduct2;
    this.imgRechargeTitle = imgRechargeTitle;
    this.llAliPay = llAliPay;
    this.llPayOption = llPayOption;
    this.llRoot = llRoot;
    this.llWechatPay = llWechatPay;
    this.tvAliPay = tvAliPay;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvMemberDesc = tvMemberDesc;
    this.tvMemberTitle = tvMemberTitle;
    this.tvPrice = tvPrice;
    this.tvPriceSign = tvPriceSign;
    this.tvWechatPay = tvWechatPay;
  }

  /**
   * Implementations store the listener in mOnclick and mark it dirty, so the new value reaches the
   * views at the next binding pass.
   */
  public abstract void setOnclick(@Nullable View.OnClickListener onclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using the default component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it through the library, returning the
    // generated implementation typed as this class.
    return ViewDataBinding.<ActivityRechargeDialogBinding>inflateInternal(inflater, R.layout.activity_recharge_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add getRoot to a container itself.
    return ViewDataBinding.<ActivityRechargeDialogBinding>inflateInternal(inflater, R.layout.activity_recharge_dialog, null, false, component);
  }

  public static ActivityRechargeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which generated binding the library builds for an already-inflated
    // view, and the result is cast to this type.
    return (ActivityRechargeDialogBinding)bind(component, view, R.layout.activity_recharge_dialog);
  }
}
