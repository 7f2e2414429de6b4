/*
 * Declares the topic-list layout's views and its click-listener variable, and leaves the listener
 * wiring to a subclass. The static inflate and bind overloads pass the layout resource to
 * ViewDataBinding helpers. The non-deprecated overloads fill in DataBindingUtil's default
 * component.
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
import androidx.viewpager.widget.ViewPager;

import com.evredor.R;
import com.evredor.ielts.ui.view.IeltsTabLayout;

public abstract class ActivityTopicListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final IeltsTabLayout tabLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected ActivityTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, IeltsTabLayout tabLayout, FrameLayout titleLayout, TextView tvTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the subclass can also set its dirty bit and schedule a rebind when the listener
   * changes.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding class registered for that layout resource.
    return ViewDataBinding.<ActivityTopicListBinding>inflateInternal(inflater, R.layout.activity_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, like the single-argument overload.
    return ViewDataBinding.<ActivityTopicListBinding>inflateInternal(inflater, R.layout.activity_topic_list, null, false, component);
  }

  public static ActivityTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the topic-list layout.
    return (ActivityTopicListBinding)bind(component, view, R.layout.activity_topic_list);
  }
}
