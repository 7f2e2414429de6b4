/*
 * Binds the circle_progress_dialog layout to typed fields for its LinearLayout root (also exposed
 * as dialogView), an ImageView, an inner LinearLayout and a message TextView. Both inflate
 * overloads lead into bind, which resolves the three children by ID in a fixed order and throws on
 * the first one it cannot find.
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

public final class CircleProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final LinearLayout llWraper;

  @NonNull
  public final TextView tvMsg;

  private CircleProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogView, @NonNull ImageView imgCircle,
      @NonNull LinearLayout llWraper, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.imgCircle = imgCircle;
    this.llWraper = llWraper;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the inflater from adding the view while still letting
    // the parent size it. Adding happens below only when asked, and that needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.circle_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialogView and the root are one object, and the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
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

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new CircleProgressDialogBinding((LinearLayout) rootView, dialogView, imgCircle,
          llWraper, tvMsg);
    }
    // id still holds the last ID tried, so the exception names the first missing view.
    // getResourceName turns that int into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
