/*
 * Gives typed access to the four TextViews of an inflated layout_study_data tree, whose root is a
 * LinearLayout. inflate loads the layout and always finishes through bind. bind looks up the four
 * ids in order and builds the holder only if all of them exist; otherwise it throws, naming the
 * first missing id.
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

public final class LayoutStudyDataBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; the root is cast from View only when the constructor is
   * called.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other three TextView fields are the findViewById results from bind, each
   * guaranteed non-null.
   */
  @NonNull
  public final TextView tvCurGoalComplete;

  @NonNull
  public final TextView tvCurGoalRate;

  @NonNull
  public final TextView tvCurStudyDuration;

  @NonNull
  public final TextView tvCurStudyRate;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private LayoutStudyDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurGoalComplete, @NonNull TextView tvCurGoalRate,
      @NonNull TextView tvCurStudyDuration, @NonNull TextView tvCurStudyRate) {
    this.rootView = rootView;
    this.tvCurGoalComplete = tvCurGoalComplete;
    this.tvCurGoalRate = tvCurGoalRate;
    this.tvCurStudyDuration = tvCurStudyDuration;
    this.tvCurStudyRate = tvCurStudyRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static LayoutStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after a detached inflate, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static LayoutStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_study_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not check the root's type until construction. A root that holds all four ids but is not a
   * LinearLayout fails with ClassCastException only after the lookups.
   */
  @NonNull
  public static LayoutStudyDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set. For example, if tv_cur_goal_complete and
    // tv_cur_goal_rate exist but tv_cur_study_duration does not, id ends as
    // R.id.tv_cur_study_duration.
    missingId: {
      id = R.id.tv_cur_goal_complete;
      TextView tvCurGoalComplete = rootView.findViewById(id);
      if (tvCurGoalComplete == null) {
        break missingId;
      }

      id = R.id.tv_cur_goal_rate;
      TextView tvCurGoalRate = rootView.findViewById(id);
      if (tvCurGoalRate == null) {
        break missingId;
      }

      id = R.id.tv_cur_study_duration;
      TextView tvCurStudyDuration = rootView.findViewById(id);
      if (tvCurStudyDuration == null) {
        break missingId;
      }

      id = R.id.tv_cur_study_rate;
      TextView tvCurStudyRate = rootView.findViewById(id);
      if (tvCurStudyRate == null) {
        break missingId;
      }

      return new LayoutStudyDataBinding((LinearLayout) rootView, tvCurGoalComplete, tvCurGoalRate,
          tvCurStudyDuration, tvCurStudyRate);
    }
    // The package:type/entry resource name makes the example's message end in
    // id/tv_cur_study_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
