/*
 * Binds the password-login layout, a LinearLayout root, to typed fields for the password and phone
 * inputs and three text views. inflate builds the view tree and passes it to bind. bind resolves
 * the five children by ID in order and throws a NullPointerException naming the first missing one.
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

public final class FragmentPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  /**
   * Declared as PhoneEditText, so the view found at et_phone must be that type for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final PhoneEditText etPhone;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  private FragmentPasswordLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull PhoneEditText etPhone, @NonNull TextView tvCountry,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvCountry = tvCountry;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. If attachToParent is true, addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out to the error below.
    int id;
    // Example: if et_password and et_phone resolve but tv_country does not, the break leaves id at
    // R.id.tv_country and the message names it.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      PhoneEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPasswordLoginBinding((LinearLayout) rootView, etPassword, etPhone,
          tvCountry, tvForgetPwd, tvLogin);
    }
    // id still holds the failed lookup's ID, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
