/*
 * Binds the activity_exam_result layout to typed fields: inflate creates the tree, and bind
 * resolves the falling view and four text views by id and stores them beside the root. The fields
 * are final, so a binding stays tied to the tree it was built from, and a re-inflated layout needs
 * a new binding.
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

public final class ActivityExamResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FallingView fallView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ActivityExamResultBinding(@NonNull RelativeLayout rootView,
      @NonNull FallingView fallView, @NonNull TextView tvDetail, @NonNull TextView tvLevel,
      @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fallView = fallView;
    this.tvDetail = tvDetail;
    this.tvLevel = tvLevel;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the return value the layout's own root, which is what bind needs,
    // whereas with true inflate would return parent. A null parent with attachToParent true fails
    // at addView below.
    View root = inflater.inflate(R.layout.activity_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order fall_view, tv_detail, tv_level, tv_start, tv_title. The first null
    // breaks out with id still set to it, so only that one is reported.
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

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all five lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ActivityExamResultBinding((RelativeLayout) rootView, fallView, tvDetail, tvLevel,
          tvStart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
