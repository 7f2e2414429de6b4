/*
 * Declares the abstract data-binding class for fragment_receive_member, holding the back-cover
 * image, two text views and a bindable click listener. The overloads without a component pass
 * DataBindingUtil's default component to inflateInternal or to ViewDataBinding's bind, which
 * return the binding for this layout. setOnClick is left to a subclass, which stores the listener
 * in mOnClick.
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

public abstract class FragmentReceiveMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view references
   * are supplied by the subclass after it maps the layout.
   */
  protected FragmentReceiveMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBackCover, TextView tvCancel, TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackCover = imgBackCover;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentReceiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiveMemberBinding>inflateInternal(inflater, R.layout.fragment_receive_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiveMemberBinding>inflateInternal(inflater, R.layout.fragment_receive_member, null, false, component);
  }

  public static FragmentReceiveMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_receive_member, whose layout id is
    // passed along with it.
    return (FragmentReceiveMemberBinding)bind(component, view, R.layout.fragment_receive_member);
  }
}
