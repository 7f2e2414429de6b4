/*
 * Binds the item_pro_tab_unit_finished layout with the same fields as the course-finished item
 * binding: a RelativeLayout root, a LottieAnimationView lottie_unit and a UnitFinishedTipView
 * tipView. inflate builds the tree and passes it to bind, which looks up lottie_unit, then
 * tipView, and throws on the first one missing.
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

public final class ItemProTabUnitFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieUnit;

  @NonNull
  public final UnitFinishedTipView tipView;

  private ItemProTabUnitFinishedBinding(@NonNull RelativeLayout rootView,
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
  public static ItemProTabUnitFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProTabUnitFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView below attaches, so attachToParent true needs a non-null parent or it
    // throws.
    View root = inflater.inflate(R.layout.item_pro_tab_unit_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProTabUnitFinishedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // If lottie_unit is missing, tipView is never looked up and the message names
      // id/lottie_unit.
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

      // The cast requires a RelativeLayout root; any other type throws ClassCastException before a
      // binding exists.
      return new ItemProTabUnitFinishedBinding((RelativeLayout) rootView, lottieUnit, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
