/*
 * Binds the fragment_study_data layout, which holds two LineChart views, two LinearLayouts and
 * three TextViews, into one object with a final field per view. inflate builds the tree under a
 * ReboundScrollView root and hands it to bind. bind looks up the seven children in field order and
 * stops at the first absent one. The root itself is not looked up but cast, so a layout whose root
 * is some other type fails in bind with a ClassCastException even after every child was found.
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

import com.github.mikephil.charting.charts.LineChart;
import com.evredor.R;
import com.evredor.view.ReboundScrollView;

public final class FragmentStudyDataBinding implements ViewBinding {
  @NonNull
  private final ReboundScrollView rootView;

  @NonNull
  public final LineChart chartDuration;

  @NonNull
  public final LineChart chartGoal;

  @NonNull
  public final LinearLayout llEmptyChart;

  @NonNull
  public final LinearLayout llGoalChart;

  @NonNull
  public final TextView tvEmptyChart;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvVerticalAxis;

  private FragmentStudyDataBinding(@NonNull ReboundScrollView rootView,
      @NonNull LineChart chartDuration, @NonNull LineChart chartGoal,
      @NonNull LinearLayout llEmptyChart, @NonNull LinearLayout llGoalChart,
      @NonNull TextView tvEmptyChart, @NonNull TextView tvPercentage,
      @NonNull TextView tvVerticalAxis) {
    this.rootView = rootView;
    this.chartDuration = chartDuration;
    this.chartGoal = chartGoal;
    this.llEmptyChart = llEmptyChart;
    this.llGoalChart = llGoalChart;
    this.tvEmptyChart = tvEmptyChart;
    this.tvPercentage = tvPercentage;
    this.tvVerticalAxis = tvVerticalAxis;
  }

  @Override
  @NonNull
  public ReboundScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout params and stays detached; the
    // three-argument overload is the one that can attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_data, parent, false);
    // Attaching by hand after inflating with attachToRoot false lets the method return a binding
    // either way. With a null parent this addView call throws, so attachToParent true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyDataBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being searched, and it must be assigned before each
    // findViewById so the message after the block reports the right view. For example, if
    // chart_goal is absent, the break happens with id still equal to chart_goal's id.
    int id;
    missingId: {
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

      id = R.id.tv_vertical_axis;
      TextView tvVerticalAxis = rootView.findViewById(id);
      if (tvVerticalAxis == null) {
        break missingId;
      }

      return new FragmentStudyDataBinding((ReboundScrollView) rootView, chartDuration, chartGoal,
          llEmptyChart, llGoalChart, tvEmptyChart, tvPercentage, tvVerticalAxis);
    }
    // getResourceName yields the full package:type/entry name of the recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
