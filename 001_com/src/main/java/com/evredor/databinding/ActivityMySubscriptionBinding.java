/*
 * Binds the views of the activity_my_subscription layout to typed fields. The layout holds a
 * Material AppBarLayout and CollapsingToolbarLayout, an AppCompat Toolbar, CardViews, a BGABanner,
 * tab labels and a CanotSlidingViewpager. The inflate overloads build the layout and hand its root
 * to bind. bind resolves fifteen children in a fixed order and calls the private constructor only
 * when all are present. Otherwise it throws a NullPointerException naming the first id it could
 * not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evredor.R;
import com.evredor.subscribe.ui.weight.CanotSlidingViewpager;

public final class ActivityMySubscriptionBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a LinearLayout. It is the exact view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Typed as CardView even though the name starts with fl. bind casts whatever carries fl_banner
   * to CardView and throws ClassCastException if it is another class.
   */
  @NonNull
  public final CardView flBanner;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ConstraintLayout llTitle;

  /**
   * A BGABanner view from the cn.bingoogolapple library, despite the rv prefix on its name.
   */
  @NonNull
  public final BGABanner rvBanner;

  @NonNull
  public final CardView tabRootLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTabLanguages;

  @NonNull
  public final TextView tvTabVideos;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's CanotSlidingViewpager, so the layout must use that class for the viewPager
   * id or the cast in bind fails.
   */
  @NonNull
  public final CanotSlidingViewpager viewPager;

  /**
   * Reached only from bind, after every one of the fifteen lookups has returned non-null, so no
   * field of a built instance is null.
   */
  private ActivityMySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout flBack, @NonNull CardView flBanner, @NonNull ImageView imgBack,
      @NonNull ConstraintLayout llTitle, @NonNull BGABanner rvBanner,
      @NonNull CardView tabRootLayout, @NonNull Toolbar toolBar, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTabLanguages, @NonNull TextView tvTabVideos,
      @NonNull TextView tvTitle, @NonNull CanotSlidingViewpager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.flBack = flBack;
    this.flBanner = flBanner;
    this.imgBack = imgBack;
    this.llTitle = llTitle;
    this.rvBanner = rvBanner;
    this.tabRootLayout = tabRootLayout;
    this.toolBar = toolBar;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTabLanguages = tvTabLanguages;
    this.tvTabVideos = tvTabVideos;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater only reads layout params from parent.
    // Adding happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Field names and ids differ in spelling, e.g. appBarLayout comes from app_bar_layout and
    // toolBar from tool_bar. A renamed id in the layout must be matched here. The first null
    // lookup breaks out with id still holding that id.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // The cast assumes the view under collapsingToolbar is a Material CollapsingToolbarLayout;
      // another type throws ClassCastException instead of the missing-view error.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      CardView flBanner = (CardView) rootView.findViewById(id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = (ConstraintLayout) rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      BGABanner rvBanner = (BGABanner) rootView.findViewById(id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.tabRootLayout;
      CardView tabRootLayout = (CardView) rootView.findViewById(id);
      if (tabRootLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = (Toolbar) rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = (TextView) rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = (TextView) rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_languages;
      TextView tvTabLanguages = (TextView) rootView.findViewById(id);
      if (tvTabLanguages == null) {
        break missingId;
      }

      id = R.id.tv_tab_videos;
      TextView tvTabVideos = (TextView) rootView.findViewById(id);
      if (tvTabVideos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CanotSlidingViewpager viewPager = (CanotSlidingViewpager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of the wrong
      // type fails here with ClassCastException.
      return new ActivityMySubscriptionBinding((LinearLayout) rootView, appBarLayout,
          collapsingToolbar, flBack, flBanner, imgBack, llTitle, rvBanner, tabRootLayout, toolBar,
          tvTab1, tvTab2, tvTabLanguages, tvTabVideos, tvTitle, viewPager);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message reads,
    // for example, Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
