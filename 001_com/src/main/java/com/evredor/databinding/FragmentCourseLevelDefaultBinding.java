/*
 * Holds typed references to the two required children of the fragment_course_level_default layout,
 * an AppBarLayout and a RecyclerView, under a CoordinatorLayout root. inflate builds the tree and
 * delegates to bind, and bind looks up both children, throwing with the name of the first one
 * absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evredor.R;

@SuppressWarnings("unused")
public final class FragmentCourseLevelDefaultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView rvChapterList;

  /**
   * Private, so only bind creates instances, and only after both views were found.
   */
  private FragmentCourseLevelDefaultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView rvChapterList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvChapterList = rvChapterList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseLevelDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root itself. The parent just supplies layout parameters, and
   * addView does the attaching, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentCourseLevelDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_level_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseLevelDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only the first missing id is reported. For example, with rv_chapter_list absent, appbar
    // resolves, id becomes R.id.rv_chapter_list, and control leaves the block to the throw.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.rv_chapter_list;
      RecyclerView rvChapterList = rootView.findViewById(id);
      if (rvChapterList == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentCourseLevelDefaultBinding((CoordinatorLayout) rootView, appbar,
          rvChapterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
