/*
 * Declares the data-binding holder for layout_talk_home_switcher_item, with four final view
 * references and static factories that all reach ViewDataBinding. The non-deprecated inflate and
 * bind overloads fetch DataBindingUtil's default component and forward to the deprecated ones.
 * Those pass the layout id to inflateInternal or to the inherited static bind, and the library
 * then supplies the concrete binding for that layout, returned typed as this class.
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
import com.evredor.view.CircleImageView;

public abstract class LayoutTalkHomeSwitcherItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgBilingual;

  @NonNull
  public final LinearLayout llBilingual;

  @NonNull
  public final TextView tvBilingualContent;

  @NonNull
  public final TextView tvBilingualName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * passes 0. The view arguments arrive already found, so this constructor performs no lookups.
   */
  protected LayoutTalkHomeSwitcherItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgBilingual, LinearLayout llBilingual,
      TextView tvBilingualContent, TextView tvBilingualName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBilingual = imgBilingual;
    this.llBilingual = llBilingual;
    this.tvBilingualContent = tvBilingualContent;
    this.tvBilingualName = tvBilingualName;
  }

  @NonNull
  public static LayoutTalkHomeSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes, root and attachToRoot are forwarded unchanged rather than
    // attached by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutTalkHomeSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTalkHomeSwitcherItemBinding>inflateInternal(inflater, R.layout.layout_talk_home_switcher_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTalkHomeSwitcherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutTalkHomeSwitcherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and unattached.
    return ViewDataBinding.<LayoutTalkHomeSwitcherItemBinding>inflateInternal(inflater, R.layout.layout_talk_home_switcher_item, null, false, component);
  }

  @NonNull
  public static LayoutTalkHomeSwitcherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutTalkHomeSwitcherItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, hence the cast. The view must come from this
    // layout, for example the root of an earlier inflate.
    return (LayoutTalkHomeSwitcherItemBinding)bind(component, view, R.layout.layout_talk_home_switcher_item);
  }
}
