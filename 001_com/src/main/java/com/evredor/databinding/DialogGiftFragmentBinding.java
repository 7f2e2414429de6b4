/*
 * Holds typed references to the views of the dialog_gift_fragment layout and one bindable click
 * listener, with static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_gift_fragment, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract: a subclass supplies setOnClick,
 * which stores the listener in mOnClick and schedules the rebind that pushes it onto the views.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;

public abstract class DialogGiftFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelectUser;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvGetPeach;

  @NonNull
  public final TextView tvPeach;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRechargeShowCoins;

  @NonNull
  public final TextView tvRewardAll;

  @NonNull
  public final TextView tvShowCoins;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Listener read back by getOnClick and by the subclass when it binds; it stays null until
   * setOnClick is given a value.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The view parameters arrive in this fixed order, so a subclass must cast its bindings array
   * slots to match it; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected DialogGiftFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelectUser, RecyclerView rvUser, SlidingTabLayout tabLayout,
      TextView tvGetPeach, TextView tvPeach, TextView tvProfile, TextView tvRechargeShowCoins,
      TextView tvRewardAll, TextView tvShowCoins, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelectUser = clSelectUser;
    this.rvUser = rvUser;
    this.tabLayout = tabLayout;
    this.tvGetPeach = tvGetPeach;
    this.tvPeach = tvPeach;
    this.tvProfile = tvProfile;
    this.tvRechargeShowCoins = tvRechargeShowCoins;
    this.tvRewardAll = tvRewardAll;
    this.tvShowCoins = tvShowCoins;
    this.viewPager = viewPager;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates a fresh layout under root using the default binding component.
   */
  @NonNull
  public static DialogGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGiftFragmentBinding>inflateInternal(inflater, R.layout.dialog_gift_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static DialogGiftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGiftFragmentBinding>inflateInternal(inflater, R.layout.dialog_gift_fragment, null, false, component);
  }

  /**
   * Binds to a view that is already the root of a dialog_gift_fragment layout instead of inflating
   * a new one.
   */
  @NonNull
  public static DialogGiftFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiftFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGiftFragmentBinding)bind(component, view, R.layout.dialog_gift_fragment);
  }
}
