/*
 * Abstract data-binding class for the fragment_mate_root layout, exposing a root LinearLayout, a
 * status container and a view pager as final fields. The static inflate and bind methods resolve
 * the layout through ViewDataBinding and return the result as this type, using the default binding
 * component unless one is passed in. Construction is left to a subclass that maps the views and
 * passes them to the protected constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.view.NoScrollViewPager;

public abstract class FragmentMateRootBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable local
   * fields the base class tracks.
   */
  protected FragmentMateRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, MultipleStatusContainer multipleStatusContainer,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.multipleStatusContainer = multipleStatusContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMateRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMateRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step, then returns it cast
    // to this type.
    return ViewDataBinding.<FragmentMateRootBinding>inflateInternal(inflater, com.evredor.R.layout.fragment_mate_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMateRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMateRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMateRootBinding>inflateInternal(inflater, com.evredor.R.layout.fragment_mate_root, null, false, component);
  }

  @NonNull
  public static FragmentMateRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMateRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_mate_root; the layout id is passed so
    // ViewDataBinding can choose the binding for it.
    return (FragmentMateRootBinding)bind(component, view, com.evredor.R.layout.fragment_mate_root);
  }
}
