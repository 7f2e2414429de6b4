/*
 * Declares the views and the bindable click listener of the study certificate layout, plus the
 * static ways to build a binding for it. A generated subclass fills the view fields and implements
 * setOnClick. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.activity_study_certificate, so that layout decides which binding comes back. The
 * overloads without a component argument use DataBindingUtil's default component.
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

public abstract class ActivityStudyCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llCert;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Kept here so getOnClick can read it; only the subclass's setOnClick writes it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument
   * must already be the matching view from this layout.
   */
  protected ActivityStudyCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView imgBack, @NonNull ImageView imgBottom, @NonNull ImageView imgTop,
      @NonNull LinearLayout llCert, @NonNull TextView tvContent, @NonNull TextView tvDownload,
      @NonNull TextView tvLevel, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgBottom = imgBottom;
    this.imgTop = imgTop;
    this.llCert = llCert;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  /**
   * Abstract so the generated subclass decides how a new listener reaches the views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityStudyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths create the
    // binding in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStudyCertificateBinding>inflateInternal(inflater, R.layout.activity_study_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStudyCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false leaves the new tree unattached.
    return ViewDataBinding.<ActivityStudyCertificateBinding>inflateInternal(inflater, R.layout.activity_study_certificate, null, false, component);
  }

  @NonNull
  public static ActivityStudyCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStudyCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_study_certificate.
    return (ActivityStudyCertificateBinding)bind(component, view, R.layout.activity_study_certificate);
  }
}
