/*
 * Abstract data-binding class for the fragment_mine layout. The screen is built from five included
 * layouts, each exposed as its own binding, plus a NestedScrollView. It holds one bindable
 * variable, a click listener, whose setter is left to the subclass. The static inflate and bind
 * methods resolve fragment_mine through ViewDataBinding with the default component unless one is
 * given, and cast the result to this type.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LayoutMineTabFooterBinding llFooter;

  @NonNull
  public final LayoutMineTabGiftBinding llGift;

  @NonNull
  public final LayoutFragmentMineHeaderBinding llTitle;

  @NonNull
  public final LayoutMineTabToolBinding llTool;

  @NonNull
  public final LayoutMineTabUsualBinding llUsual;

  @NonNull
  public final NestedScrollView scrollRoot;

  /**
   * Read through getOnClick; only the subclass setter writes it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutMineTabFooterBinding llFooter, LayoutMineTabGiftBinding llGift,
      LayoutFragmentMineHeaderBinding llTitle, LayoutMineTabToolBinding llTool,
      LayoutMineTabUsualBinding llUsual, NestedScrollView scrollRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFooter = llFooter;
    // Registering each included binding as contained links it to this one, so the base class can
    // propagate changes and lifecycle to it.
    setContainedBinding(this.llFooter);
    this.llGift = llGift;
    setContainedBinding(this.llGift);
    this.llTitle = llTitle;
    setContainedBinding(this.llTitle);
    this.llTool = llTool;
    setContainedBinding(this.llTool);
    this.llUsual = llUsual;
    setContainedBinding(this.llUsual);
    this.scrollRoot = scrollRoot;
  }

  /**
   * Abstract so that the concrete class decides how storing a new listener affects pending
   * bindings.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, com.evredor.R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, com.evredor.R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view; the cast assumes it is
    // fragment_mine.
    return (FragmentMineBinding)bind(component, view, com.evredor.R.layout.fragment_mine);
  }
}
