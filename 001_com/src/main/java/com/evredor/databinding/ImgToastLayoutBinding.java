/*
 * Binds the img_toast_layout views (an image, a wrapper layout and a message text under a
 * LinearLayout root) into a holder with one final field each. bind differs from a plain lookup in
 * one place: dialogView is not searched for but is the root itself, so dialogView and getRoot()
 * refer to the same object.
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

public final class ImgToastLayoutBinding implements ViewBinding {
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

  private ImgToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull ImageView imgCircle, @NonNull LinearLayout llWraper, @NonNull TextView tvMsg) {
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
  public static ImgToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgToastLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // rather than with the missing-view message.
    LinearLayout dialogView = (LinearLayout) rootView;

    // id records the view being looked up. The three lookups run in the order img_circle,
    // ll_wraper, tv_msg, and the first null breaks out with id still set to that view.
    int id;
    missingId: {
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

      return new ImgToastLayoutBinding((LinearLayout) rootView, dialogView, imgCircle, llWraper,
          tvMsg);
    }
    // Reached only through a break; turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
