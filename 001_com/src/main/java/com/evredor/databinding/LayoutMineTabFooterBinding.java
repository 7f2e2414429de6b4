/*
 * Declares a data-binding class for the footer layout, with six typed view fields and a bindable
 * click listener. Subclasses implement setOnClick, and getOnClick returns whatever listener is
 * stored in mOnClick, or null. The inflate overloads all reach ViewDataBinding.inflateInternal
 * with the footer layout id. The non-deprecated ones supply DataBindingUtil's default component,
 * and the deprecated ones take the component from the caller. bind works the same way through
 * ViewDataBinding.bind and casts the result back to this type.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public abstract class LayoutMineTabFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCertLogo;

  @NonNull
  public final ImageView imgPartner;

  @NonNull
  public final FrameLayout llFooter;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSlogan;

  @Bindable
  protected OnClickListener mOnClick;

  protected LayoutMineTabFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCertLogo, ImageView imgPartner, FrameLayout llFooter, TextView tvAbout,
      TextView tvHelp, TextView tvSlogan) {
    // The component, root and local field count go to ViewDataBinding, which uses them to manage
    // the binding's observed fields and pending updates.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCertLogo = imgCertLogo;
    this.imgPartner = imgPartner;
    this.llFooter = llFooter;
    this.tvAbout = tvAbout;
    this.tvHelp = tvHelp;
    this.tvSlogan = tvSlogan;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutMineTabFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineTabFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes in this package, attachToRoot is passed straight through here
    // instead of being handled by a separate addView call.
    return ViewDataBinding.<LayoutMineTabFooterBinding>inflateInternal(inflater, R.layout.layout_mine_tab_footer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineTabFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineTabFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // parent.
    return ViewDataBinding.<LayoutMineTabFooterBinding>inflateInternal(inflater, R.layout.layout_mine_tab_footer, null, false, component);
  }

  @NonNull
  public static LayoutMineTabFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineTabFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the returned binding having been created for layout_mine_tab_footer,
    // which is the layout id passed in.
    return (LayoutMineTabFooterBinding)bind(component, view, R.layout.layout_mine_tab_footer);
  }
}
