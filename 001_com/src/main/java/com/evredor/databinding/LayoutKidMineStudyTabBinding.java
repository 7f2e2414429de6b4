/*
 * Wraps R.layout.layout_kid_mine_study_tab, exposing its LinearLayout root and the
 * SlidingTabLayout with id tab. inflate builds the view and bind does the single lookup.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;

/**
 * 说明：儿童产品的tab
 */
public final class LayoutKidMineStudyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tab;

  private LayoutKidMineStudyTabBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidMineStudyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidMineStudyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_kid_mine_study_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKidMineStudyTabBinding bind(@NonNull View rootView) {
    // With a single required view, a plain null check is enough. The exception names R.id.tab by
    // its full resource name.
    SlidingTabLayout tab = rootView.findViewById(R.id.tab);
    if (tab == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tab);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This throws ClassCastException if the root is not a LinearLayout.
    return new LayoutKidMineStudyTabBinding((LinearLayout) rootView, tab);
  }
}
