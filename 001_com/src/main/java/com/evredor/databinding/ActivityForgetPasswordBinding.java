/*
 * Wraps the inflated forget-password layout in an object that holds typed references to its eight
 * child views and its LinearLayout root. Both inflate methods end in bind, and callers may also
 * pass an existing view tree to bind directly. bind looks up each child by id in a fixed order and
 * builds the binding only when every lookup succeeds. Otherwise it throws, naming the first id
 * that was absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout indicationLayout;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull EditText etVerify, @NonNull ImageView imgBack,
      @NonNull LinearLayout indicationLayout, @NonNull RelativeLayout title,
      @NonNull TextView tvComplete, @NonNull TextView tvPhoneTip, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etVerify = etVerify;
    this.imgBack = imgBack;
    this.indicationLayout = indicationLayout;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvPhoneTip = tvPhoneTip;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is left to the addView below. A
    // caller passing true for attachToParent must therefore also supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // A break out of this labeled block skips the return below and reaches the throw, with id
    // still holding the failed lookup. For example, if et_verify is absent, id equals
    // R.id.et_verify and et_password is the only view found.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verify;
      EditText etVerify = rootView.findViewById(id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.indication_layout;
      LinearLayout indicationLayout = rootView.findViewById(id);
      if (indicationLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = rootView.findViewById(id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout. Any other root type fails
      // here with a ClassCastException, even when every child was found.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, etPassword, etVerify,
          imgBack, indicationLayout, title, tvComplete, tvPhoneTip, tvSend);
    }
    // Turns the numeric id back into its resource name, so the message shows a readable name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
