/*
 * Wraps the R.layout.dialog_study_plan_complete view, exposing one ImageView and three TextViews
 * as public final fields. The inflate overloads inflate without attaching, optionally add the
 * result to a parent, and pass it to bind. bind resolves the four ids in a fixed order and builds
 * the binding only when every view exists; otherwise it throws naming the first absent id.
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

public final class DialogStudyPlanCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCompleteGoal;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOverstepRate;

  /**
   * Private, so instances are created only by bind once all four views have been found.
   */
  private DialogStudyPlanCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull TextView tvCompleteGoal, @NonNull TextView tvConfirm,
      @NonNull TextView tvOverstepRate) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvCompleteGoal = tvCompleteGoal;
    this.tvConfirm = tvConfirm;
    this.tvOverstepRate = tvOverstepRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyPlanCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyPlanCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root. When attaching, it
    // is added to the parent by hand, and passing true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_study_plan_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyPlanCompleteBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it on the missing view. For example,
    // with img_close and tv_complete_goal present but tv_confirm absent, the exception names
    // R.id.tv_confirm.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_complete_goal;
      TextView tvCompleteGoal = rootView.findViewById(id);
      if (tvCompleteGoal == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_overstep_rate;
      TextView tvOverstepRate = rootView.findViewById(id);
      if (tvOverstepRate == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root cast throws ClassCastException for a
      // non-LinearLayout view.
      return new DialogStudyPlanCompleteBinding((LinearLayout) rootView, imgClose, tvCompleteGoal,
          tvConfirm, tvOverstepRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind keep its @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
