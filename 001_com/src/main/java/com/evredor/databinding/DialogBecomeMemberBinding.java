/*
 * Binds the dialog_become_member layout to typed fields: inflate inflates the layout without
 * attaching it, adds it to the parent by hand when asked, then hands it to bind. bind looks up
 * five required views by id and wraps them with the root RelativeLayout. If any view is absent it
 * throws a NullPointerException naming the first missing id, so the layout and this class must
 * keep the same ids.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * Binds dialog_become_member: the cover image with its loading spinner and retry text, and the close and done buttons.
 */
public final class DialogBecomeMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvRetry;

  /**
   * Private, so only bind creates an instance, and only after every lookup has found its view.
   */
  private DialogBecomeMemberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose, @NonNull ImageView imgCover, @NonNull ImageView imgLoading, @NonNull TextView tvComplete, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgCover = imgCover;
    this.imgLoading = imgLoading;
    this.tvComplete = tvComplete;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards; with attachToParent true, parent
    // must not be null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_become_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // one; for example, if imgCover is absent, the message names R.id.img_cover.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; binding any other view type
      // throws ClassCastException.
      return new DialogBecomeMemberBinding((RelativeLayout) rootView, imgClose, imgCover, imgLoading, tvComplete, tvRetry);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
