/*
 * Declares the typed view fields and the bindable click listener for layout
 * dialog_close_study_chat, and leaves setOnClick to the subclass. Every static inflate and bind
 * method goes through ViewDataBinding with this layout id; the overloads without a component pass
 * DataBindingUtil's default component.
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
import com.evredor.view.roundview.RoundTextView;

public abstract class DialogCloseStudyChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RoundTextView tvBack;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter and read by getOnClick; it stays null until setOnClick is
   * called.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected DialogCloseStudyChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, RoundTextView tvBack, RoundTextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  /**
   * DialogCloseStudyChatBindingImpl implements this by storing the listener and scheduling a
   * rebind that attaches it to the views.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogCloseStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCloseStudyChatBinding>inflateInternal(inflater, R.layout.dialog_close_study_chat, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloseStudyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCloseStudyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCloseStudyChatBinding>inflateInternal(inflater, R.layout.dialog_close_study_chat, null, false, component);
  }

  public static DialogCloseStudyChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloseStudyChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this view from the layout id; the cast assumes that
    // layout's binding class.
    return (DialogCloseStudyChatBinding)bind(component, view, R.layout.dialog_close_study_chat);
  }
}
