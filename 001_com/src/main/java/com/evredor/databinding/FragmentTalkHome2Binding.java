/*
 * Declares the data-binding type for the fragment_talk_home_2 layout: 20 final references to views
 * inside it, plus static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding's bind with the same id. Which concrete subclass is created is left to the data
 * binding library. A subclass supplies the view references through the protected constructor,
 * while dirty tracking and running the bindings belong to it and to ViewDataBinding.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evredor.R;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.component.recyclerview.AutoPollRecyclerView;
import com.evredor.talklive.weight.talkhometablayout.TalkHomeTabLayout;
import com.evredor.view.RoundAngleImageView;
import com.evredor.view.TalkHomeSecondCounterView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTalkHome2Binding extends ViewDataBinding {
  /**
   * Each field is set once by the protected constructor from the view the subclass passes in, and
   * is not reassigned afterwards.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final RoundAngleImageView imgSpeakyAction;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout llAdvanceNotice;

  @NonNull
  public final LinearLayout llCreateRoom;

  @NonNull
  public final LinearLayout llSpeaky;

  @NonNull
  public final MultipleStatusContainer multipleStatusContainer;

  @NonNull
  public final AutoPollRecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ProgressBar speakyProgress;

  @NonNull
  public final TalkHomeTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCreateRoom;

  @NonNull
  public final TextView tvSpeakyContent;

  @NonNull
  public final TalkHomeSecondCounterView tvTime;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final ViewSwitcher viewBilingual;

  @NonNull
  public final ViewPager vpRoom;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields it must track. The
   * remaining parameters must be passed in this order, because several share a type (three
   * LinearLayouts and three TextViews), so a swap would not be caught by the compiler.
   */
  protected FragmentTalkHome2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, ClassicsFooter footer,
      RoundAngleImageView imgSpeakyAction, ImageView imgTitle, LinearLayout llAdvanceNotice,
      LinearLayout llCreateRoom, LinearLayout llSpeaky,
      MultipleStatusContainer multipleStatusContainer, AutoPollRecyclerView recyclerview,
      SmartRefreshLayout refreshLayout, ProgressBar speakyProgress, TalkHomeTabLayout tabLayout,
      Toolbar toolbar, TextView tvCreateRoom, TextView tvSpeakyContent,
      TalkHomeSecondCounterView tvTime, TextView tvViewAll, ViewSwitcher viewBilingual,
      ViewPager vpRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.footer = footer;
    this.imgSpeakyAction = imgSpeakyAction;
    this.imgTitle = imgTitle;
    this.llAdvanceNotice = llAdvanceNotice;
    this.llCreateRoom = llCreateRoom;
    this.llSpeaky = llSpeaky;
    this.multipleStatusContainer = multipleStatusContainer;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.speakyProgress = speakyProgress;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCreateRoom = tvCreateRoom;
    this.tvSpeakyContent = tvSpeakyContent;
    this.tvTime = tvTime;
    this.tvViewAll = tvViewAll;
    this.viewBilingual = viewBilingual;
    this.vpRoom = vpRoom;
  }

  @NonNull
  public static FragmentTalkHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the app-wide default component from DataBindingUtil, which is null unless one was set
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalkHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, attaches it to root if asked, and creates the binding
    // object; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentTalkHome2Binding>inflateInternal(inflater, R.layout.fragment_talk_home_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalkHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: forwards to the overload below, which inflates with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalkHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTalkHome2Binding>inflateInternal(inflater, R.layout.fragment_talk_home_2, null, false, component);
  }

  @NonNull
  public static FragmentTalkHome2Binding bind(@NonNull View view) {
    // For a view already inflated from this layout; the component again comes from
    // DataBindingUtil's default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTalkHome2Binding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, hence the cast to this type.
    return (FragmentTalkHome2Binding)bind(component, view, R.layout.fragment_talk_home_2);
  }
}
