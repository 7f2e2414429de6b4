/*
 * Gives typed access to the views of the activity_bind_phone layout: a PhoneEditText and an
 * EditText for input, a back image, a title bar and six text views. The inflate overloads inflate
 * the layout and delegate to bind. bind finds the ten children in a fixed order and throws a
 * NullPointerException naming the first missing id. Only after every view is found does it cast
 * the root to LinearLayout and create the instance.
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
import com.evredor.view.PhoneEditText;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id et_phone must be a PhoneEditText. A plain EditText there fails the typed
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final PhoneEditText etPhone;

  /**
   * A plain EditText, so any EditText subclass under et_verify is accepted.
   */
  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneLimit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the argument list in bind. Every argument is non-null because bind
   * calls this only after all ten checks pass.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull PhoneEditText etPhone,
      @NonNull EditText etVerify, @NonNull ImageView imgBack, @NonNull RelativeLayout title,
      @NonNull TextView tvComplete, @NonNull TextView tvCountry, @NonNull TextView tvLogin,
      @NonNull TextView tvPhoneLimit, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerify = etVerify;
    this.imgBack = imgBack;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvCountry = tvCountry;
    this.tvLogin = tvLogin;
    this.tvPhoneLimit = tvPhoneLimit;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so parent only supplies layout params. When attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // et_phone is checked first and tv_title last. When both et_verify and tv_send are missing,
      // the message names et_verify and tv_send is never looked up.
      id = R.id.et_phone;
      PhoneEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_limit;
      TextView tvPhoneLimit = rootView.findViewById(id);
      if (tvPhoneLimit == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all ten children were found.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, etPhone, etVerify, imgBack,
          title, tvComplete, tvCountry, tvLogin, tvPhoneLimit, tvSend, tvTitle);
    }
    // id holds the id whose lookup failed. getResourceName turns it into the name shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
