/*
 * Wraps the views of the activity_third_party_bind layout in one holder: a phone field, a
 * verification-code field, a back image, a title bar and five text views. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind resolves each ID in alphabetical
 * order of the ID names and calls the private constructor only when all nine were found, so every
 * field of a holder is non-null and set once.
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

public final class ActivityThirdPartyBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoneEditText etPhone;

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
  public final TextView tvPhoneLimit;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private ActivityThirdPartyBindBinding(@NonNull LinearLayout rootView,
      @NonNull PhoneEditText etPhone, @NonNull EditText etVerify, @NonNull ImageView imgBack,
      @NonNull RelativeLayout title, @NonNull TextView tvComplete, @NonNull TextView tvCountry,
      @NonNull TextView tvPhoneLimit, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerify = etVerify;
    this.imgBack = imgBack;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvCountry = tvCountry;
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
  public static ActivityThirdPartyBindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and stays detached;
    // the caller must add getRoot to a parent or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params, and the addView
    // below does the attaching; a true flag with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_third_party_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdPartyBindBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding that ID, so the code after the block can
    // name it; a completed block returns, so the throw is reached only on a miss.
    missingId: {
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

      // The cast runs only after all nine lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here even when every child exists.
      return new ActivityThirdPartyBindBinding((LinearLayout) rootView, etPhone, etVerify, imgBack,
          title, tvComplete, tvCountry, tvPhoneLimit, tvSend, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
