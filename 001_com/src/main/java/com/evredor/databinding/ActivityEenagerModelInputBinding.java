/*
 * Declares the data-binding class for activity_eenager_model_input: five view fields plus two
 * bindable variables, a Boolean status and a click listener. Their setters are abstract, so an
 * implementing subclass decides how each value reaches the views. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout's id. bind delegates to ViewDataBinding and
 * casts the result. Overloads without a component argument use DataBindingUtil's default
 * component, while the deprecated ones take it explicitly.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;
import com.evredor.profile.view.CodeInputView;

public abstract class ActivityEenagerModelInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CodeInputView mCodeInputView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * A boxed Boolean, so it can also be null, which is its value until setStatus is called.
   */
  @Bindable
  protected Boolean mStatus;

  /**
   * Holds the listener last passed to setOnClick. It is null initially, and getOnClick returns
   * this field directly.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityEenagerModelInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, CodeInputView mCodeInputView, TextView tvContent,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.mCodeInputView = mCodeInputView;
    this.tvContent = tvContent;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Only the declaration is given here. Storing the value and scheduling a rebind are up to the
   * subclass.
   */
  public abstract void setStatus(@Nullable Boolean status);

  @Nullable
  public Boolean getStatus() {
    return mStatus;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityEenagerModelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEenagerModelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEenagerModelInputBinding>inflateInternal(inflater, R.layout.activity_eenager_model_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEenagerModelInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEenagerModelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEenagerModelInputBinding>inflateInternal(inflater, R.layout.activity_eenager_model_input, null, false, component);
  }

  public static ActivityEenagerModelInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEenagerModelInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from this layout. The binding returned for a view from another
    // layout would not be of this type.
    return (ActivityEenagerModelInputBinding)bind(component, view, R.layout.activity_eenager_model_input);
  }
}
