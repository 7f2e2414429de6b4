/*
 * Binds the item_pst_tab_unit_finished layout and exposes its Lottie animation view and
 * UnitFinishedTipView as fields. inflate builds the tree and delegates to bind. bind resolves
 * lottie_unit and then tipView in that order and returns the wrapper only when both are found.
 * Otherwise it throws with the name of the first id that failed.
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

public final class ItemPstTabUnitFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieUnit;

  @NonNull
  public final UnitFinishedTipView tipView;

  private ItemPstTabUnitFinishedBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPstTabUnitFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPstTabUnitFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pst_tab_unit_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPstTabUnitFinishedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lottie_unit is checked first, so if both views are missing the exception names lottie_unit
      // and never tipView.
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

      return new ItemPstTabUnitFinishedBinding((RelativeLayout) rootView, lottieUnit, tipView);
    }
    // For example, with lottie_unit present but tipView absent, id holds R.id.tipView at the break
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
