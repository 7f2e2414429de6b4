/*
 * Declares the data binding type for layout_study_chat_top_imageview, exposing two images and the
 * root FrameLayout as final fields. The static inflate and bind methods route to ViewDataBinding
 * and its default component; the concrete instance they return is produced by the generated data
 * binding mapper for this layout id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public abstract class LayoutStudyChatTopImageviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final FrameLayout llRoot;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track for this layout;
   * the subclass passes 0.
   */
  protected LayoutStudyChatTopImageviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCover, ImageView imgTips, FrameLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.imgTips = imgTips;
    this.llRoot = llRoot;
  }

  @NonNull
  public static LayoutStudyChatTopImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStudyChatTopImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and creates the binding through data binding,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutStudyChatTopImageviewBinding>inflateInternal(inflater, R.layout.layout_study_chat_top_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStudyChatTopImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStudyChatTopImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no container layout params and is not
    // attached.
    return ViewDataBinding.<LayoutStudyChatTopImageviewBinding>inflateInternal(inflater, R.layout.layout_study_chat_top_imageview, null, false, component);
  }

  @NonNull
  public static LayoutStudyChatTopImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStudyChatTopImageviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for this layout id on an existing view; the cast fails if the view
    // belongs to a different layout.
    return (LayoutStudyChatTopImageviewBinding)bind(component, view, R.layout.layout_study_chat_top_imageview);
  }
}
