/*
 * Holds the views of the phone login layout: a LinearLayout root with a PhoneEditText, an EditText
 * and three TextViews. inflate builds the hierarchy and hands it to bind, which finds the five
 * children by id in a fixed order and stops at the first one that is absent. Only bind calls the
 * private constructor, and only with views it has found, so no public field of a returned binding
 * is null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.PhoneEditText;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhoneEditText etPhone;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSend;

  private FragmentPhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull PhoneEditText etPhone, @NonNull EditText etVerify, @NonNull TextView tvCountry,
      @NonNull TextView tvLogin, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerify = etVerify;
    this.tvCountry = tvCountry;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root stays detached and its layout params are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call; attaching happens afterwards through
   * parent.addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before findViewById, so a null result breaks out with id naming that view.
    // Checks run et_phone, et_verify, tv_country, tv_login, tv_send; if tv_country and tv_send
    // were both absent, only tv_country would be reported.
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

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentPhoneLoginBinding((LinearLayout) rootView, etPhone, etVerify, tvCountry,
          tvLogin, tvSend);
    }
    // getResourceName maps the numeric id back to its full resource name, so the message names the
    // missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
