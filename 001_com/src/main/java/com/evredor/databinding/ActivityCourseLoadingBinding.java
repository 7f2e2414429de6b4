/*
 * Holds typed references to the views of the activity_course_loading layout: an animation view and
 * two text views. inflate builds the layout and hands its root to bind. bind checks three ids in
 * order and throws naming the first one that is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;

public final class ActivityCourseLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LottieAnimationView lottieRobot;

  @NonNull
  public final TextView tvLoadingTip;

  @NonNull
  public final TextView tvRefresh;

  private ActivityCourseLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull LottieAnimationView lottieRobot,
      @NonNull TextView tvLoadingTip, @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.lottieRobot = lottieRobot;
    this.tvLoadingTip = tvLoadingTip;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned root is the layout root even when
    // a parent is given. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseLoadingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast, not searched for, so a root that is not a LinearLayout fails here with a
      // ClassCastException before any id is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.lottie_robot;
      LottieAnimationView lottieRobot = rootView.findViewById(id);
      if (lottieRobot == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = rootView.findViewById(id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      return new ActivityCourseLoadingBinding((LinearLayout) rootView, llRoot, lottieRobot,
          tvLoadingTip, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
