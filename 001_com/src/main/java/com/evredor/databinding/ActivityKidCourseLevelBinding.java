/*
 * Holds typed references to the views of the activity_kid_course_level layout: a back image, an
 * indicator container, two text views and a WrapContentHeightViewPager. inflate builds the layout
 * and passes its root to bind. bind looks up the five children by id in declaration order and
 * either returns a binding or throws naming the first missing one. The root itself is cast to
 * LinearLayout rather than looked up.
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

import com.evredor.R;
import com.evredor.view.WrapContentHeightViewPager;

public final class ActivityKidCourseLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WrapContentHeightViewPager vpPager;

  private ActivityKidCourseLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llIndicator, @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvTitle, @NonNull WrapContentHeightViewPager vpPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llIndicator = llIndicator;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvTitle = tvTitle;
    this.vpPager = vpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidCourseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidCourseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view by hand afterwards keeps the
    // returned root equal to the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kid_course_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidCourseLevelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out of this block and skips the later lookups. For example, if
    // img_back and ll_indicator are found but tv_current_level is not, tv_title and vp_pager are
    // never searched and the error names tv_current_level.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = rootView.findViewById(id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_pager;
      WrapContentHeightViewPager vpPager = rootView.findViewById(id);
      if (vpPager == null) {
        break missingId;
      }

      return new ActivityKidCourseLevelBinding((LinearLayout) rootView, imgBack, llIndicator,
          tvCurrentLevel, tvTitle, vpPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
