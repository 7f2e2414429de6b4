/*
 * Binds the layout_exam_report_tab tree: a ConstraintLayout root holding imgDivider and a
 * SlidingTabLayout named tabLayout. Both inflate overloads produce the view and hand it to bind.
 * bind looks up the two children in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.tabLayout.SlidingTabLayout;

public final class LayoutExamReportTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final SlidingTabLayout tabLayout;

  private LayoutExamReportTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDivider, @NonNull SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.imgDivider = imgDivider;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamReportTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamReportTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs only the root's layout params here; the flag below decides whether the view
    // is actually added.
    View root = inflater.inflate(R.layout.layout_exam_report_tab, parent, false);
    // If this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamReportTabBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // imgDivider is checked first, so when both children are missing, only its ID appears in the
      // error.
      id = R.id.imgDivider;
      ImageView imgDivider = rootView.findViewById(id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // SlidingTabLayout is a project class. An ID that resolves to a view of another type fails
      // at this assignment with ClassCastException.
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new LayoutExamReportTabBinding((ConstraintLayout) rootView, imgDivider, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
