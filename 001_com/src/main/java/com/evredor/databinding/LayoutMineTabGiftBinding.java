/*
 * Declares the typed handle for the gift-section layout. It holds seven views taken from the
 * inflated layout plus a bindable click listener whose setter the generated subclass supplies.
 * Each inflate and bind overload passes this layout's resource id to the data binding library, and
 * the shorter overloads fill in the default binding component.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

public abstract class LayoutMineTabGiftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llPeach;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsDesc;

  @NonNull
  public final TextView tvPeach;

  @NonNull
  public final TextView tvPeachDesc;

  /**
   * Stored by the subclass's setOnClick and read back unchanged by getOnClick; it stays null until
   * a listener is set.
   */
  @Bindable
  protected OnClickListener mOnClick;

  protected LayoutMineTabGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCoins, LinearLayout llPeach, RecyclerView rvGift, TextView tvCoins,
      TextView tvCoinsDesc, TextView tvPeach, TextView tvPeachDesc) {
    // The local field count tells the base class how many observable fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llCoins = llCoins;
    this.llPeach = llPeach;
    this.rvGift = rvGift;
    this.tvCoins = tvCoins;
    this.tvCoinsDesc = tvCoinsDesc;
    this.tvPeach = tvPeach;
    this.tvPeachDesc = tvPeachDesc;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutMineTabGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineTabGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which generated binding the library builds; root and attachToRoot
    // follow the usual LayoutInflater rules.
    return ViewDataBinding.<LayoutMineTabGiftBinding>inflateInternal(inflater, R.layout.layout_mine_tab_gift, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineTabGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineTabGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<LayoutMineTabGiftBinding>inflateInternal(inflater, R.layout.layout_mine_tab_gift, null, false, component);
  }

  public static LayoutMineTabGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineTabGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the existing view tree for this layout id; the cast assumes the view was
    // inflated from that layout.
    return (LayoutMineTabGiftBinding)bind(component, view, R.layout.layout_mine_tab_gift);
  }
}
