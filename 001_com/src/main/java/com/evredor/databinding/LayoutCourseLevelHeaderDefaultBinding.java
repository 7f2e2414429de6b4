/*
 * Binds a small layout whose LinearLayout root contains one required text view, tvEmptyChart.
 * inflate creates the tree and bind checks that single child, so the labeled block has only one
 * exit by break.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutCourseLevelHeaderDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyChart;

  private LayoutCourseLevelHeaderDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmptyChart) {
    this.rootView = rootView;
    this.tvEmptyChart = tvEmptyChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseLevelHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseLevelHeaderDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_course_level_header_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseLevelHeaderDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_empty_chart;
      TextView tvEmptyChart = (TextView) rootView.findViewById(id);
      if (tvEmptyChart == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, since the text view check above does not verify the
      // root's type.
      return new LayoutCourseLevelHeaderDefaultBinding((LinearLayout) rootView, tvEmptyChart);
    }
    // Only tv_empty_chart can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
