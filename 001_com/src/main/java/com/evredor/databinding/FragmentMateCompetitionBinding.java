/*
 * Exposes the identified views of fragment_mate_competition as non-null fields, plus one bindable
 * click listener. It offers static inflate and bind entry points that build the concrete binding
 * through ViewDataBinding. The listener lives in mOnClick: the subclass's setOnClick writes it and
 * schedules a rebind, and getOnClick only reads it. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The component forms resolve
 * R.layout.fragment_mate_competition through inflateInternal or the base bind, which yields the
 * layout's implementation class.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evredor.R;
import com.evredor.talklive.weight.talkhometablayout.MateTabLayout;
import com.evredor.view.NoScrollViewPager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because the implementation decides which views receive the click listener and when it
 * is applied.
 */
public abstract class FragmentMateCompetitionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final FrameLayout flVote;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBannerBottom;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final FrameLayout llCompetition;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MateTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView tvCompetitionDetial;

  @NonNull
  public final ImageView tvCompetitionInvite;

  @NonNull
  public final TextView tvDiscover;

  @NonNull
  public final TextView tvMateCompetition;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * One listener shared by all the clickable views of the layout; it is null until set, and
   * executeBindings reads it when it applies bindings.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already resolved from the inflated tree and are stored unchanged.
   * _localFieldCount is the number of observable local fields the implementation tracks, and the
   * shown implementation passes 0.
   */
  protected FragmentMateCompetitionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      FrameLayout flAction, FrameLayout flVote, ClassicsFooter footer, ImageView imgAction,
      ImageView imgBack, ImageView imgBannerBottom, ImageView imgBg, ImageView imgCover,
      FrameLayout llCompetition, LinearLayout llTop, SmartRefreshLayout refreshLayout,
      MateTabLayout tabLayout, Toolbar toolbar, ImageView tvCompetitionDetial,
      ImageView tvCompetitionInvite, TextView tvDiscover, TextView tvMateCompetition,
      TextView tvVote, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flAction = flAction;
    this.flVote = flVote;
    this.footer = footer;
    this.imgAction = imgAction;
    this.imgBack = imgBack;
    this.imgBannerBottom = imgBannerBottom;
    this.imgBg = imgBg;
    this.imgCover = imgCover;
    this.llCompetition = llCompetition;
    this.llTop = llTop;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCompetitionDetial = tvCompetitionDetial;
    this.tvCompetitionInvite = tvCompetitionInvite;
    this.tvDiscover = tvDiscover;
    this.tvMateCompetition = tvMateCompetition;
    this.tvVote = tvVote;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind. The views
   * receive it only when bindings next execute, not during this call.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Returns whatever setOnClick last stored, or null if it was never called.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Inflates under root with the default component; attachToRoot decides whether the inflated tree
   * is added to root.
   */
  @NonNull
  public static FragmentMateCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMateCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMateCompetitionBinding>inflateInternal(inflater, R.layout.fragment_mate_competition, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentMateCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMateCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMateCompetitionBinding>inflateInternal(inflater, R.layout.fragment_mate_competition, null, false, component);
  }

  /**
   * Binds an already inflated tree of this layout with the default component.
   */
  public static FragmentMateCompetitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMateCompetitionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding class.
    return (FragmentMateCompetitionBinding)bind(component, view, R.layout.fragment_mate_competition);
  }
}
