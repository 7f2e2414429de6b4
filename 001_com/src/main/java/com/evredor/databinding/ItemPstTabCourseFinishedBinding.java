/*
 * Holds the two required children of the item_pst_tab_course_finished layout: a Lottie animation
 * view and a UnitFinishedTipView. Callers either inflate through one of the two factories or pass
 * an existing tree to bind. Either way, both children must be present or bind throws, so a
 * returned binding always has both fields set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.course.ui.view.UnitFinishedTipView;

public final class ItemPstTabCourseFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieUnit;

  @NonNull
  public final UnitFinishedTipView tipView;

  private ItemPstTabCourseFinishedBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieUnit, @NonNull UnitFinishedTipView tipView) {
    this.rootView = rootView;
    this.lottieUnit = lottieUnit;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPstTabCourseFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPstTabCourseFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the root is added to it below only when
    // attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pst_tab_course_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPstTabCourseFinishedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought, so the
    // code after the block can name the first view that was missing.
    missingId: {
      id = R.id.lottie_unit;
      LottieAnimationView lottieUnit = rootView.findViewById(id);
      if (lottieUnit == null) {
        break missingId;
      }

      id = R.id.tipView;
      UnitFinishedTipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast.
      return new ItemPstTabCourseFinishedBinding((RelativeLayout) rootView, lottieUnit, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
