/*
 * Binds the duty-state display layout: a LinearLayout root holding a Lottie animation view and a
 * state TextView. Inflation passes the root to bind, which resolves the two children by id in
 * order and throws on the first one missing. The llState field is the root view itself rather than
 * a separate child, so llState and getRoot() return the same object.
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

public final class LayoutDutyStateDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvDutyState;

  private LayoutDutyStateDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llState, @NonNull LottieAnimationView lottieView,
      @NonNull TextView tvDutyState) {
    this.rootView = rootView;
    this.llState = llState;
    this.lottieView = lottieView;
    this.tvDutyState = tvDutyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDutyStateDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDutyStateDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_duty_state_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDutyStateDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llState is taken from the root by a cast rather than found by id, so it cannot be missing
      // and needs no break check. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llState = (LinearLayout) rootView;

      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // lottieView is checked first, so when both children are missing the message names
      // lottieView's id.
      id = R.id.tvDutyState;
      TextView tvDutyState = rootView.findViewById(id);
      if (tvDutyState == null) {
        break missingId;
      }

      return new LayoutDutyStateDisplayBinding((LinearLayout) rootView, llState, lottieView,
          tvDutyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
