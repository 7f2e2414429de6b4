/*
 * Binds the layout_study_cert_bottom tree, a LinearLayout root holding two images, a CardView, a
 * third image and two text views. Callers either inflate it through inflate, optionally attaching
 * it to a parent, or pass an already inflated view to bind. bind resolves each of the six children
 * in a fixed order and fails on the first one it cannot find, so a binding only exists when every
 * field is non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutStudyCertBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgCertLogo;

  /**
   * Typed as a CardView, so the matching view in the layout must be a CardView or the assignment
   * in bind fails.
   */
  @NonNull
  public final CardView llItem;

  /**
   * An ImageView, looked up under the llReceive id.
   */
  @NonNull
  public final ImageView llReceive;

  @NonNull
  public final TextView tvCertLevel;

  @NonNull
  public final TextView tvCertTitle;

  private LayoutStudyCertBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBanner,
      @NonNull ImageView imgCertLogo, @NonNull CardView llItem, @NonNull ImageView llReceive,
      @NonNull TextView tvCertLevel, @NonNull TextView tvCertTitle) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.imgCertLogo = imgCertLogo;
    this.llItem = llItem;
    this.llReceive = llReceive;
    this.tvCertLevel = tvCertLevel;
    this.tvCertTitle = tvCertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStudyCertBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it is returned without
    // being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudyCertBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the root is returned rather than the parent; the
    // optional addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_study_cert_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudyCertBottomBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order from imgBanner to tvCertTitle, and each assigns id first. If,
    // say, imgBanner and imgCertLogo exist but llItem does not, the loop breaks with id set to
    // R.id.llItem, and the thrown message names that id.
    missingId: {
      id = R.id.imgBanner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgCertLogo;
      ImageView imgCertLogo = rootView.findViewById(id);
      if (imgCertLogo == null) {
        break missingId;
      }

      id = R.id.llItem;
      CardView llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llReceive;
      ImageView llReceive = rootView.findViewById(id);
      if (llReceive == null) {
        break missingId;
      }

      id = R.id.tvCertLevel;
      TextView tvCertLevel = rootView.findViewById(id);
      if (tvCertLevel == null) {
        break missingId;
      }

      id = R.id.tvCertTitle;
      TextView tvCertTitle = rootView.findViewById(id);
      if (tvCertTitle == null) {
        break missingId;
      }

      // The root is only cast here, after all six children are found, so a layout whose root is
      // not a LinearLayout still reports a missing child first.
      return new LayoutStudyCertBottomBinding((LinearLayout) rootView, imgBanner, imgCertLogo,
          llItem, llReceive, tvCertLevel, tvCertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
