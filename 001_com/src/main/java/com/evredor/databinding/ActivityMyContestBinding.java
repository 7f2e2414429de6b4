/*
 * Binds the activity_my_contest layout, whose root is a CoordinatorLayout, to typed fields,
 * following the same inflate-then-bind path as the mock exam binding. Three children are included
 * layouts: for each, bind finds the view by ID and passes it to that layout's own binding class,
 * so the field holds a nested binding. The other three fields are plain views, and a missing one
 * of any kind ends in a NullPointerException naming its ID.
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

/**
 * ViewBinding implementation for {@code activity_my_contest.xml}.
 */
public final class ActivityMyContestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a binding object, not a view. Reach the included views through its own fields.
   */
  @NonNull
  public final LayoutContestHeaderBinding headerLayout;

  @NonNull
  public final IncludeTitleBarTransparentBinding llTitle;

  @NonNull
  public final LayoutContestScrollTabBinding tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMyContestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LayoutContestHeaderBinding headerLayout,
      @NonNull IncludeTitleBarTransparentBinding llTitle,
      @NonNull LayoutContestScrollTabBinding tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.llTitle = llTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyContestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyContestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Looked up as a plain View, since only the nested bind below needs the included root.
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before toolbar and viewpager are checked. Any exception it
      // raises leaves this method before the later lookups.
      LayoutContestHeaderBinding binding_headerLayout = LayoutContestHeaderBinding.bind(headerLayout);

      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      IncludeTitleBarTransparentBinding binding_llTitle = IncludeTitleBarTransparentBinding.bind(llTitle);

      id = R.id.tabLayout;
      View tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }
      LayoutContestScrollTabBinding binding_tabLayout = LayoutContestScrollTabBinding.bind(tabLayout);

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

      // The cast is the only check that the root is a CoordinatorLayout, and it runs after all six
      // lookups.
      return new ActivityMyContestBinding((CoordinatorLayout) rootView, appBar, binding_headerLayout,
          binding_llTitle, binding_tabLayout, toolbar, viewpager);
    }
    // id still names the lookup that broke out. Failures inside a nested bind never reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
