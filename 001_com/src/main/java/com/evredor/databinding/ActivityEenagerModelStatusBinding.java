/*
 * Declares the view fields and bindable variables of the status-screen binding, plus the static
 * entry points that inflate or bind its layout. A subclass fills the fields once through the
 * constructor and implements the two abstract setters, and the getters return whatever those
 * setters stored. Each inflate or bind overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component, and that twin hands the work to
 * ViewDataBinding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public abstract class ActivityEenagerModelStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nullable; ActivityEenagerModelStatusBindingImpl unboxes a null status as false when it binds.
   */
  @Bindable
  protected Boolean mStatus;

  /**
   * The implementation gives this one listener to both the open and the close text views.
   */
  @Bindable
  protected OnClickListener mOnClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding; every view argument must come from the same
   * inflated activity_eenager_model_status tree.
   */
  protected ActivityEenagerModelStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ConstraintLayout title, TextView tvClose, TextView tvContent1,
      TextView tvContent2, TextView tvOpen, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.title = title;
    this.tvClose = tvClose;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  public abstract void setStatus(@Nullable Boolean status);

  @Nullable
  public Boolean getStatus() {
    return mStatus;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityEenagerModelStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEenagerModelStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a root that has no parent; the caller must add it to
    // a view hierarchy.
    return ViewDataBinding.<ActivityEenagerModelStatusBinding>inflateInternal(inflater, R.layout.activity_eenager_model_status, null, false, component);
  }

  @NonNull
  public static ActivityEenagerModelStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEenagerModelStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityEenagerModelStatusBinding>inflateInternal(inflater, R.layout.activity_eenager_model_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEenagerModelStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEenagerModelStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the layout id, so view must be the root of
    // activity_eenager_model_status for the cast to hold.
    return (ActivityEenagerModelStatusBinding)bind(component, view, R.layout.activity_eenager_model_status);
  }
}
