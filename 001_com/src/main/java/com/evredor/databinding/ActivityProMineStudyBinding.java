/*
 * Holds direct references to the views of the activity_pro_mine_study layout, so callers read
 * fields instead of searching the view tree. A caller either inflates the layout through one of
 * the inflate overloads, which hand the new tree to bind, or passes an already inflated tree to
 * bind directly. bind looks up each required child by id in a fixed order. It either builds the
 * holder with every reference filled or throws, naming the first id it could not find. getRoot
 * exposes the top LinearLayout so it can be passed to setContentView or added to a parent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.evredor.R;

// IDEA: view binding 简化 findViewByID
public final class ActivityProMineStudyBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the passed root to that type;
   * callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every view field below are public and final, set once in the constructor, and
   * non-null in any existing binding, because bind refuses to build one when a lookup returns
   * null.
   */
  @NonNull
  public final LineChart chartDuration;

  @NonNull
  public final LineChart chartGoal;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout leftOperationLayout;

  @NonNull
  public final LinearLayout llEmptyChart;

  @NonNull
  public final LinearLayout llGoalChart;

  @NonNull
  public final TextView tvCurGoalComplete;

  @NonNull
  public final TextView tvCurGoalRate;

  @NonNull
  public final TextView tvCurStudyDuration;

  @NonNull
  public final TextView tvCurStudyRate;

  @NonNull
  public final TextView tvEmptyChart;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerticalAxis;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument.
   */
  private ActivityProMineStudyBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart chartDuration, @NonNull LineChart chartGoal, @NonNull ImageView imgBack,
      @NonNull ImageView imgRight, @NonNull LinearLayout leftOperationLayout,
      @NonNull LinearLayout llEmptyChart, @NonNull LinearLayout llGoalChart,
      @NonNull TextView tvCurGoalComplete, @NonNull TextView tvCurGoalRate,
      @NonNull TextView tvCurStudyDuration, @NonNull TextView tvCurStudyRate,
      @NonNull TextView tvEmptyChart, @NonNull TextView tvPercentage, @NonNull TextView tvRight,
      @NonNull TextView tvTitle, @NonNull TextView tvVerticalAxis) {
    this.rootView = rootView;
    this.chartDuration = chartDuration;
    this.chartGoal = chartGoal;
    this.imgBack = imgBack;
    this.imgRight = imgRight;
    this.leftOperationLayout = leftOperationLayout;
    this.llEmptyChart = llEmptyChart;
    this.llGoalChart = llGoalChart;
    this.tvCurGoalComplete = tvCurGoalComplete;
    this.tvCurGoalRate = tvCurGoalRate;
    this.tvCurStudyDuration = tvCurStudyDuration;
    this.tvCurStudyRate = tvCurStudyRate;
    this.tvEmptyChart = tvEmptyChart;
    this.tvPercentage = tvPercentage;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvVerticalAxis = tvVerticalAxis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the root are not turned into layout
   * params and the root is attached nowhere; the caller must place getRoot into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityProMineStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false even when attaching, so LayoutInflater still uses parent to
   * build layout params from the root's layout_ attributes, and the root is then added by hand;
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityProMineStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pro_mine_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains these ids; findViewById checks the root itself and then
   * its descendants, and returns the first match it finds when an id repeats.
   */
  @NonNull
  public static ActivityProMineStudyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup writes id before searching and breaks out of this block on null, so leaving the
    // block means a view was missing; the return inside is reached only when all sixteen lookups
    // succeed.
    missingId: {
      // The order of these checks decides which id is reported: if both chart_duration and
      // tv_title were absent, the exception names chart_duration, because the block stops at the
      // first null.
      id = R.id.chart_duration;
      LineChart chartDuration = rootView.findViewById(id);
      if (chartDuration == null) {
        break missingId;
      }

      id = R.id.chart_goal;
      LineChart chartGoal = rootView.findViewById(id);
      if (chartGoal == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.left_operation_layout;
      LinearLayout leftOperationLayout = rootView.findViewById(id);
      if (leftOperationLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty_chart;
      LinearLayout llEmptyChart = rootView.findViewById(id);
      if (llEmptyChart == null) {
        break missingId;
      }

      id = R.id.ll_goal_chart;
      LinearLayout llGoalChart = rootView.findViewById(id);
      if (llGoalChart == null) {
        break missingId;
      }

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

      id = R.id.tv_empty_chart;
      TextView tvEmptyChart = rootView.findViewById(id);
      if (tvEmptyChart == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vertical_axis;
      TextView tvVerticalAxis = rootView.findViewById(id);
      if (tvVerticalAxis == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even when every child was found.
      return new ActivityProMineStudyBinding((LinearLayout) rootView, chartDuration, chartGoal,
          imgBack, imgRight, leftOperationLayout, llEmptyChart, llGoalChart, tvCurGoalComplete,
          tvCurGoalRate, tvCurStudyDuration, tvCurStudyRate, tvEmptyChart, tvPercentage, tvRight,
          tvTitle, tvVerticalAxis);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the missing view; getResourceName throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
