/*
 * Declares the typed binding for the clock-in interactive record layout on top of the data binding
 * runtime. The class is abstract. Its static inflate and bind calls go through ViewDataBinding and
 * DataBindingUtil, which choose the concrete binding for
 * R.layout.activity_clock_in_interactive_record and return it cast to this type. The six public
 * fields are set once, by the constructor, from views the subclass has already located, and no
 * bindable variables are declared.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityClockInInteractiveRecordBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final FrameLayout title;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
   * passes 0, since this layout observes none.
   */
  protected ActivityClockInInteractiveRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClassicsFooter footer, ImageView imgClose,
      MultipleStatusContainer multipleStatusContainer, RecyclerView rvList,
      SmartRefreshLayout srl, FrameLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.imgClose = imgClose;
    this.multipleStatusContainer = multipleStatusContainer;
    this.rvList = rvList;
    this.srl = srl;
    this.title = title;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which stays null unless one was set with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityClockInInteractiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInInteractiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClockInInteractiveRecordBinding>inflateInternal(inflater, R.layout.activity_clock_in_interactive_record, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given a parent's layout params.
   */
  @NonNull
  public static ActivityClockInInteractiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInInteractiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClockInInteractiveRecordBinding>inflateInternal(inflater, R.layout.activity_clock_in_interactive_record, null, false, component);
  }

  /**
   * The view must be the root of this same layout, since the layout id passed on decides which
   * binding is created and what the cast expects.
   */
  public static ActivityClockInInteractiveRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockInInteractiveRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityClockInInteractiveRecordBinding)bind(component, view, R.layout.activity_clock_in_interactive_record);
  }
}
