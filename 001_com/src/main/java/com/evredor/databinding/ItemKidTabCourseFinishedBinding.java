/*
 * Holds typed references to the views of the item_kid_tab_course_finished layout: a Lottie
 * animation view and a UnitFinishedTipView under a RelativeLayout root. Both inflate methods build
 * the layout and pass its root to bind, which finds both views by id and throws if either is
 * absent, so both fields of a returned binding are non-null.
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

public final class ItemKidTabCourseFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieUnit;

  @NonNull
  public final UnitFinishedTipView tipView;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private ItemKidTabCourseFinishedBinding(@NonNull RelativeLayout rootView,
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
  public static ItemKidTabCourseFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKidTabCourseFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind searches; addView
    // attaches it afterwards when asked and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_kid_tab_course_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKidTabCourseFinishedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view not found.
      id = R.id.lottie_unit;
      LottieAnimationView lottieUnit = rootView.findViewById(id);
      if (lottieUnit == null) {
        break missingId;
      }

      // Note the camel-case id tipView, unlike the underscored lottie_unit.
      id = R.id.tipView;
      UnitFinishedTipView tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      // Cast runs only after both lookups; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ItemKidTabCourseFinishedBinding((RelativeLayout) rootView, lottieUnit, tipView);
    }
    // Reached only by a break; the missing id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
