/*
 * Holds typed references to the views of activity_report_exam, whose FrameLayout root has an app
 * bar, a coordinator, a cover image, a pager and a watermark view among its descendants, plus
 * three included layouts. inflate builds the tree and passes the root to bind. bind checks each
 * child by id in a fixed order and wraps each include in its own nested binding, so callers reach
 * the header, tab and title views through llHeader, llTab and llTitle. A missing view ends binding
 * with an exception naming its resource.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.R;

public final class ActivityReportExamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final LayoutExamReportHeaderBinding llHeader;

  @NonNull
  public final LayoutExamReportTabBinding llTab;

  @NonNull
  public final LayoutExamReportTitleBinding llTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View waterMarkView;

  private ActivityReportExamBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView imgCover,
      @NonNull LayoutExamReportHeaderBinding llHeader, @NonNull LayoutExamReportTabBinding llTab,
      @NonNull LayoutExamReportTitleBinding llTitle, @NonNull ViewPager viewPager,
      @NonNull View waterMarkView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.imgCover = imgCover;
    this.llHeader = llHeader;
    this.llTab = llTab;
    this.llTitle = llTitle;
    this.viewPager = viewPager;
    this.waterMarkView = waterMarkView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so passing attachToParent as true needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_report_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportExamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is overwritten before each one, so a break leaves id at
    // the failing lookup. With both llTab and llTitle absent, the error names llTab because it is
    // checked first.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // Included layouts are found as plain views and handed to their own binding class, which
      // resolves the children inside the include.
      View llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }
      LayoutExamReportHeaderBinding binding_llHeader = LayoutExamReportHeaderBinding.bind(llHeader);

      id = R.id.llTab;
      View llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }
      LayoutExamReportTabBinding binding_llTab = LayoutExamReportTabBinding.bind(llTab);

      id = R.id.llTitle;
      View llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutExamReportTitleBinding binding_llTitle = LayoutExamReportTitleBinding.bind(llTitle);

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.waterMarkView;
      // Typed as a plain View, so any view class with this id satisfies the lookup.
      View waterMarkView = rootView.findViewById(id);
      if (waterMarkView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new ActivityReportExamBinding((FrameLayout) rootView, appBar, coordinator, imgCover,
          binding_llHeader, binding_llTab, binding_llTitle, viewPager, waterMarkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
