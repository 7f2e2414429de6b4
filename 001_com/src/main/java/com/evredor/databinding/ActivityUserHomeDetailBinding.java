/*
 * Maps the activity_user_home_detail layout onto a CoordinatorLayout root with an AppBarLayout, a
 * Toolbar, a ViewPager and three included sections. Each included section is found by its include
 * id and wrapped in its own binding: header, tab and title bar. bind checks the six ids in a fixed
 * order and throws NullPointerException naming the first one absent. Only bind calls the private
 * constructor, so a returned instance always holds all six references.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.R;

public final class ActivityUserHomeDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LayoutUserHomeDetailHeaderBinding headerLayout;

  @NonNull
  public final LayoutUserHomeDetailTabBinding tabLayout;

  @NonNull
  public final LayoutUserHomeTitleBarBinding titleLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityUserHomeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutUserHomeDetailHeaderBinding headerLayout,
      @NonNull LayoutUserHomeDetailTabBinding tabLayout,
      @NonNull LayoutUserHomeTitleBarBinding titleLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The root is typed as CoordinatorLayout, the view that is set as this screen's content.
    return rootView;
  }

  @NonNull
  public static ActivityUserHomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserHomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root; attachToParent is handled
    // separately and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_home_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserHomeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is appBar, headerLayout, tabLayout, titleLayout, toolbar, viewpager; for example,
    // with both tabLayout and viewpager missing, the exception names tabLayout.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // The include is looked up as a plain View; LayoutUserHomeDetailHeaderBinding.bind is then
      // applied to it before the tab lookup starts.
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      LayoutUserHomeDetailHeaderBinding binding_headerLayout = LayoutUserHomeDetailHeaderBinding.bind(headerLayout);

      id = R.id.tabLayout;
      View tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      // Each nested bind runs immediately after its include is found, so it runs before any later
      // id is checked.
      LayoutUserHomeDetailTabBinding binding_tabLayout = LayoutUserHomeDetailTabBinding.bind(tabLayout);

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutUserHomeTitleBarBinding binding_titleLayout = LayoutUserHomeTitleBarBinding.bind(titleLayout);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root passed to bind must be a CoordinatorLayout; any other type fails this cast with
      // ClassCastException.
      return new ActivityUserHomeDetailBinding((CoordinatorLayout) rootView, appBar,
          binding_headerLayout, binding_tabLayout, binding_titleLayout, toolbar, viewpager);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
