/*
 * Gives typed access to the views of the activity_grade_exam_result layout: a FallingView and four
 * TextViews under a RelativeLayout root. The inflate overloads create the layout and pass its root
 * to bind. bind looks up each view by id in a fixed order and throws a NullPointerException naming
 * the first one missing; otherwise it builds the binding through the private constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.fallingView.FallingView;

public final class ActivityGradeExamResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FallingView fallView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ActivityGradeExamResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FallingView fallView, @NonNull TextView tvDetail, @NonNull TextView tvScore,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fallView = fallView;
    this.tvDetail = tvDetail;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGradeExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGradeExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that bind receives the layout root rather than
    // the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_grade_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGradeExamResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks here, leaving id set to that view's id. For example, if
    // fall_view exists and tv_detail does not, id holds tv_detail's id.
    missingId: {
      id = R.id.fall_view;
      FallingView fallView = rootView.findViewById(id);
      if (fallView == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the underscored ids around it. Renaming it in the
      // layout requires the same rename here.
      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityGradeExamResultBinding((RelativeLayout) rootView, fallView, tvDetail,
          tvScore, tvStatus, tvTitle);
    }
    // Reached only through a break. The resource name makes the exception message identify the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
