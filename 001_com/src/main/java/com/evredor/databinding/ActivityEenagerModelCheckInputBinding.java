/*
 * Declares the data-binding class for activity_eenager_model_check_input: four view fields and one
 * bindable click listener, whose setter is left abstract for the implementing subclass. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with this layout's id. bind delegates
 * to the ViewDataBinding bind path, and the result is cast to this type. The overloads without a
 * component argument pass DataBindingUtil's default component, and the deprecated overloads take
 * an explicit one.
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

public abstract class ActivityEenagerModelCheckInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CodeInputView mCodeInputView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setOnClick and read back by getOnClick. It is null until a listener
   * is set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected ActivityEenagerModelCheckInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, CodeInputView mCodeInputView, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.mCodeInputView = mCodeInputView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind that applies it to the
   * views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityEenagerModelCheckInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. attachToRoot is passed through, so a null root with
    // true is left to inflateInternal to handle.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEenagerModelCheckInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEenagerModelCheckInputBinding>inflateInternal(inflater, R.layout.activity_eenager_model_check_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEenagerModelCheckInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEenagerModelCheckInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEenagerModelCheckInputBinding>inflateInternal(inflater, R.layout.activity_eenager_model_check_input, null, false, component);
  }

  public static ActivityEenagerModelCheckInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEenagerModelCheckInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; the binding returned for another
    // layout would not be of this type.
    return (ActivityEenagerModelCheckInputBinding)bind(component, view, R.layout.activity_eenager_model_check_input);
  }
}
