/*
 * Binds the activity_live_course_detail layout to typed fields for its app bar, Lottie praise
 * animation, SmartRefreshLayout, tab strip and ViewPager. The inflate overloads build the view
 * tree and delegate to bind. bind resolves each child by ID in a fixed order and returns an
 * instance whose fields never change afterwards. If any of the five lookups returns null, bind
 * stops at that view, skips the later lookups and throws a NullPointerException carrying that
 * view's resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evredor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLiveCourseDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppBarLayout appbar;

  public final LottieAnimationView lottiePraise;

  public final SmartRefreshLayout refreshLayout;

  public final TabLayout tab;

  public final ViewPager viewPager;

  private ActivityLiveCourseDetailBinding(RelativeLayout rootView, AppBarLayout appbar,
      LottieAnimationView lottiePraise, SmartRefreshLayout refreshLayout, TabLayout tab,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lottiePraise = lottiePraise;
    this.refreshLayout = refreshLayout;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityLiveCourseDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLiveCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies only layout parameters here; the view is added to it on the next line when
    // requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_live_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLiveCourseDetailBinding bind(View rootView) {
    int id;
    // Lookups run appbar, lottie_praise, refresh_layout, tab, view_pager; when several are absent,
    // the message names the first in this order, so missing tab and view_pager reports tab.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.lottie_praise;
      LottieAnimationView lottiePraise = (LottieAnimationView) rootView.findViewById(id);
      if (lottiePraise == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = (TabLayout) rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, so bind only
      // accepts a tree whose root has that type.
      return new ActivityLiveCourseDetailBinding((RelativeLayout) rootView, appbar, lottiePraise,
          refreshLayout, tab, viewPager);
    }
    // Reached only through a break, with id still naming the view whose lookup returned null;
    // getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
