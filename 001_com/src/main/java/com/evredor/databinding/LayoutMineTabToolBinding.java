/*
 * Declares the typed handle for the tool-section layout: a list view, a title text and a bindable
 * click listener whose setter a generated subclass supplies. Every inflate and bind overload hands
 * this layout's resource id to the data binding library, and the shorter overloads fill in the
 * default binding component.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;

public abstract class LayoutMineTabToolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTool;

  @NonNull
  public final TextView tvToolTitle;

  /**
   * Written by the subclass's setOnClick and returned as is by getOnClick; it is null until a
   * listener is set.
   */
  @Bindable
  protected OnClickListener mOnClick;

  protected LayoutMineTabToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTool, TextView tvToolTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTool = rvTool;
    this.tvToolTitle = tvToolTitle;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutMineTabToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineTabToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library picks the generated binding from the layout id and, when attachToRoot is true,
    // adds the tree to root.
    return ViewDataBinding.<LayoutMineTabToolBinding>inflateInternal(inflater, R.layout.layout_mine_tab_tool, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMineTabToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineTabToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the root view itself.
    return ViewDataBinding.<LayoutMineTabToolBinding>inflateInternal(inflater, R.layout.layout_mine_tab_tool, null, false, component);
  }

  public static LayoutMineTabToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineTabToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutMineTabToolBinding)bind(component, view, R.layout.layout_mine_tab_tool);
  }
}
