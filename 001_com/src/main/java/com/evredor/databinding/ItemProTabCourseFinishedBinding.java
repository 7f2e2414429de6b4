/*
 * Binds the item_pro_tab_course_finished layout: a RelativeLayout root holding a Lottie
 * LottieAnimationView lottie_unit and a UnitFinishedTipView tipView. inflate creates the tree and
 * delegates to bind. bind resolves lottie_unit, then tipView, and throws on the first one absent,
 * so both fields are non-null in every instance.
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

public final class ItemProTabCourseFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieUnit;

  @NonNull
  public final UnitFinishedTipView tipView;

  private ItemProTabCourseFinishedBinding(@NonNull RelativeLayout rootView,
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
  public static ItemProTabCourseFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProTabCourseFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_pro_tab_course_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProTabCourseFinishedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.lottie_unit;
      LottieAnimationView lottieUnit = rootView.findViewById(id);
      if (lottieUnit == null) {
        break missingId;
      }

      // If lottie_unit exists but tipView does not, id now holds R.id.tipView and the exception
      // message ends with id/tipView.
      id = R.id.tipView;
      UnitFinishedTipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new ItemProTabCourseFinishedBinding((RelativeLayout) rootView, lottieUnit, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
