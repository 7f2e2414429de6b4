/*
 * Holds typed references to the phone-verification screen's views: a code entry field, two images,
 * a title bar and several text views. The inflate overloads build the layout and pass its root to
 * bind. bind looks up the views by ID in a fixed order and either returns a filled binding or
 * throws, naming the first ID it could not find. getRoot gives back the outer LinearLayout so the
 * binding's owner can use it as its content view.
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

/**
 * Its fields are final and set once by the private constructor, which only bind calls, so a
 * binding can exist only when every required view was found.
 */
public final class FragmentTelephoneVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvBindEmail;

  @NonNull
  public final TextView tvLable;

  @NonNull
  public final TextView tvRetryVerify;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvTelephoneTips;

  @NonNull
  public final TextView tvVerifyTips;

  private FragmentTelephoneVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etVerify,
      @NonNull ImageView imgAudio, @NonNull ImageView imgBack, @NonNull RelativeLayout title,
      @NonNull TextView tvBindEmail, @NonNull TextView tvLable, @NonNull TextView tvRetryVerify,
      @NonNull TextView tvTelephone, @NonNull TextView tvTelephoneTips,
      @NonNull TextView tvVerifyTips) {
    this.rootView = rootView;
    this.etVerify = etVerify;
    this.imgAudio = imgAudio;
    this.imgBack = imgBack;
    this.title = title;
    this.tvBindEmail = tvBindEmail;
    this.tvLable = tvLable;
    this.tvRetryVerify = tvRetryVerify;
    this.tvTelephone = tvTelephone;
    this.tvTelephoneTips = tvTelephoneTips;
    this.tvVerifyTips = tvVerifyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelephoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelephoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it
    // without adding the view. Attaching is done by hand next, so attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_telephone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTelephoneVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the failing resource.
    // Only the full success path reaches the return and skips the throw.
    missingId: {
      id = R.id.et_verify;
      EditText etVerify = rootView.findViewById(id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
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

      id = R.id.tv_bind_email;
      TextView tvBindEmail = rootView.findViewById(id);
      if (tvBindEmail == null) {
        break missingId;
      }

      id = R.id.tv_lable;
      TextView tvLable = rootView.findViewById(id);
      if (tvLable == null) {
        break missingId;
      }

      id = R.id.tv_retry_verify;
      TextView tvRetryVerify = rootView.findViewById(id);
      if (tvRetryVerify == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = rootView.findViewById(id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tv_telephone_tips;
      TextView tvTelephoneTips = rootView.findViewById(id);
      if (tvTelephoneTips == null) {
        break missingId;
      }

      id = R.id.tv_verify_tips;
      TextView tvVerifyTips = rootView.findViewById(id);
      if (tvVerifyTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentTelephoneVerifyBinding((LinearLayout) rootView, etVerify, imgAudio,
          imgBack, title, tvBindEmail, tvLable, tvRetryVerify, tvTelephone, tvTelephoneTips,
          tvVerifyTips);
    }
    // getResourceName turns the int ID into its full name in package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
