/*
 * Declares the views and the bean variable for the interactive record item binding, and leaves
 * setBean to a subclass. Every inflate and bind entry point ends in the ViewDataBinding helpers
 * with the item_clock_in_interactive_record layout. The overloads without a component argument
 * pass DataBindingUtil's default component. getBean returns the bean last stored in mBean, or null
 * before any store.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
import com.evredor.clockin.bean.ClockInInteractiveRecordBean;
import com.evredor.view.CircleImageView;

public abstract class ItemClockInInteractiveRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected ClockInInteractiveRecordBean mBean;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments come from the subclass's bindings array.
   */
  protected ItemClockInInteractiveRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAvatar, CircleImageView imgAvatar, ImageView imgGift,
      TextView tvCode, TextView tvGift, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAvatar = flAvatar;
    this.imgAvatar = imgAvatar;
    this.imgGift = imgGift;
    this.tvCode = tvCode;
    this.tvGift = tvGift;
    this.tvNickname = tvNickname;
  }

  /**
   * ItemClockInInteractiveRecordBindingImpl implements this by storing the bean and scheduling a
   * rebind.
   */
  public abstract void setBean(@Nullable ClockInInteractiveRecordBean bean);

  @Nullable
  public ClockInInteractiveRecordBean getBean() {
    return mBean;
  }

  public static ItemClockInInteractiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClockInInteractiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding
    // registered for this layout.
    return ViewDataBinding.<ItemClockInInteractiveRecordBinding>inflateInternal(inflater, R.layout.item_clock_in_interactive_record, root, attachToRoot, component);
  }

  public static ItemClockInInteractiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClockInInteractiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemClockInInteractiveRecordBinding>inflateInternal(inflater, R.layout.item_clock_in_interactive_record, null, false, component);
  }

  public static ItemClockInInteractiveRecordBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClockInInteractiveRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class bind, which looks up the binding for this layout id, then casts
    // the result.
    return (ItemClockInInteractiveRecordBinding)bind(component, view, R.layout.item_clock_in_interactive_record);
  }
}
