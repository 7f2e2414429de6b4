/*
 * Binds the circle_progress layout to typed fields: the LinearLayout root, which is also exposed
 * as dialogView, an ImageView, an inner LinearLayout and a progress TextView. The inflate
 * overloads load the layout and pass the result to bind. bind looks up each child by ID and builds
 * the binding only when all three are present.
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

public final class CircleProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final LinearLayout llWraper;

  @NonNull
  public final TextView tvProgress;

  private CircleProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull ImageView imgCircle, @NonNull LinearLayout llWraper, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imgCircle = imgCircle;
    this.llWraper = llWraper;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout takes the parent's params without being attached twice.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as dialogView, so a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup runs.
      LinearLayout dialogView = (LinearLayout) rootView;

      id = R.id.img_circle;
      ImageView imgCircle = rootView.findViewById(id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.ll_wraper;
      LinearLayout llWraper = rootView.findViewById(id);
      if (llWraper == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new CircleProgressBinding((LinearLayout) rootView, dialogView, imgCircle, llWraper,
          tvProgress);
    }
    // Reached only through a break, with id holding the first missing view's ID. For example, if
    // img_circle is found but ll_wraper is not, the message names ll_wraper and tv_progress is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
