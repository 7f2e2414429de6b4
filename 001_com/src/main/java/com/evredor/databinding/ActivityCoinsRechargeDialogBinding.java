/*
 * Declares the binding for the coins recharge dialog layout, adding one bindable click-listener
 * variable to five view fields. Callers set the listener through setOnclick, which the subclass
 * implements so the change is also recorded and a rebind scheduled. getOnclick only reads the
 * stored value. Inflation and binding go through ViewDataBinding and DataBindingUtil with
 * R.layout.activity_coins_recharge_dialog.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

public abstract class ActivityCoinsRechargeDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLessNum;

  @NonNull
  public final TextView tvMoney;

  @Bindable
  protected View.OnClickListener mOnclick;

  protected ActivityCoinsRechargeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, RecyclerView recyclerView, TextView tvConfirm,
      TextView tvLessNum, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvLessNum = tvLessNum;
    this.tvMoney = tvMoney;
  }

  /**
   * Abstract because storing the listener must be paired with the dirty-flag and notify steps in
   * the subclass. Writing mOnclick directly would not refresh the views.
   */
  public abstract void setOnclick(@Nullable View.OnClickListener mOnclick);

  @Nullable
  public View.OnClickListener getOnclick() {
    return mOnclick;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless one was registered with
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityCoinsRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoinsRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoinsRechargeDialogBinding>inflateInternal(inflater, R.layout.activity_coins_recharge_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoinsRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoinsRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoinsRechargeDialogBinding>inflateInternal(inflater, R.layout.activity_coins_recharge_dialog, null, false, component);
  }

  /**
   * The view must be the root of this dialog layout, since the layout id passed on selects the
   * binding that is created and cast.
   */
  public static ActivityCoinsRechargeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoinsRechargeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCoinsRechargeDialogBinding)bind(component, view, R.layout.activity_coins_recharge_dialog);
  }
}
