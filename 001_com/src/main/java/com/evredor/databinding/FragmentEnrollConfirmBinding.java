/*
 * Wraps an inflated fragment_enroll_confirm layout: a LinearLayout root holding seven text views.
 * inflate always delegates to bind, which looks up the seven ids in a fixed order. The first
 * missing id ends the search and is reported by resource name, so later ids are not checked after
 * a failure. A returned holder has every field set.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class FragmentEnrollConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhonenumber;

  private FragmentEnrollConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvChannel,
      @NonNull TextView tvConfirm, @NonNull TextView tvGender, @NonNull TextView tvName,
      @NonNull TextView tvPhonenumber) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvChannel = tvChannel;
    this.tvConfirm = tvConfirm;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvPhonenumber = tvPhonenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater compute layout params without attaching. addView then
    // attaches only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enroll_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // These ids are camel case (tvAddress, not tv_address), and must match the names in the
      // layout.
      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(R.id.tvAddress);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(R.id.tvAge);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvChannel;
      TextView tvChannel = rootView.findViewById(R.id.tvChannel);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(R.id.tvGender);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhonenumber;
      TextView tvPhonenumber = rootView.findViewById(R.id.tvPhonenumber);
      if (tvPhonenumber == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is also the lookup order. All seven share
      // the TextView type, so swapping two would compile but bind the wrong views.
      return new FragmentEnrollConfirmBinding((LinearLayout) rootView, tvAddress, tvAge, tvChannel,
          tvConfirm, tvGender, tvName, tvPhonenumber);
    }
    // Example: if tvAddress through tvGender are found but tvName is missing, id holds R.id.tvName
    // and tvPhonenumber is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
