/*
 * Gives typed access to the two views of the layout_advance_notice_empty layout through the data
 * binding runtime. The inflate overloads build the view tree from that layout through
 * ViewDataBinding.inflateInternal, while bind wraps a tree that has already been inflated. Each
 * overload without a component argument supplies DataBindingUtil's default component and then
 * delegates to its deprecated counterpart.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.R;

public abstract class LayoutAdvanceNoticeEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView errorViewTv;

  /**
   * Called by a concrete subclass once the views have been mapped. The count of locally observed
   * fields is passed to ViewDataBinding unchanged.
   */
  protected LayoutAdvanceNoticeEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, TextView errorViewTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.errorViewTv = errorViewTv;
  }

  @NonNull
  public static LayoutAdvanceNoticeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvanceNoticeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the declared type, decides which binding inflateInternal builds. The
    // explicit type argument only fixes the return type.
    return ViewDataBinding.<LayoutAdvanceNoticeEmptyBinding>inflateInternal(inflater, R.layout.layout_advance_notice_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdvanceNoticeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdvanceNoticeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached, and no parent layout
    // params are applied.
    return ViewDataBinding.<LayoutAdvanceNoticeEmptyBinding>inflateInternal(inflater, R.layout.layout_advance_notice_empty, null, false, component);
  }

  public static LayoutAdvanceNoticeEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdvanceNoticeEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_advance_notice_empty.
    return (LayoutAdvanceNoticeEmptyBinding)bind(component, view, R.layout.layout_advance_notice_empty);
  }
}
