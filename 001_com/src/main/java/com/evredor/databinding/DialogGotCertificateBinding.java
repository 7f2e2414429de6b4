/*
 * Gives typed access to the two images of the dialog_got_certificate layout. The inflate overloads
 * create the tree and bind finds both images by id, building the binding only when each is
 * present.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogGotCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCertificate;

  private DialogGotCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgCertificate) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgCertificate = imgCertificate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGotCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGotCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching so it returns the root; the later addView attaches
    // on request and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_got_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGotCertificateBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the message: when both images are missing, imgBackground is the one
    // reported.
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgCertificate;
      ImageView imgCertificate = rootView.findViewById(id);
      if (imgCertificate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogGotCertificateBinding((LinearLayout) rootView, imgBackground, imgCertificate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
