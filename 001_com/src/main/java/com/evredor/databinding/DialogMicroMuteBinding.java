/*
 * Holds the views of an inflated dialog_micro_mute layout: the root ConstraintLayout, an
 * ImageView, a plain View and a TextView. inflate builds the tree and delegates to bind, which
 * resolves each child by id and passes them to the private constructor. The fields never change
 * after construction.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class DialogMicroMuteBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. This is the same view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMuted;

  @NonNull
  public final View mutedView;

  @NonNull
  public final TextView tvMuted;

  private DialogMicroMuteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMuted,
      @NonNull View mutedView, @NonNull TextView tvMuted) {
    this.rootView = rootView;
    this.imgMuted = imgMuted;
    this.mutedView = mutedView;
    this.tvMuted = tvMuted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicroMuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicroMuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own top view. The parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_micro_mute, parent, false);
    if (attachToParent) {
      // Callers passing true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicroMuteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgMuted;
      ImageView imgMuted = rootView.findViewById(id);
      if (imgMuted == null) {
        break missingId;
      }

      id = R.id.mutedView;
      // The check only asks for a View, so a widget of any type carrying R.id.mutedView passes.
      View mutedView = rootView.findViewById(id);
      if (mutedView == null) {
        break missingId;
      }

      id = R.id.tvMuted;
      TextView tvMuted = rootView.findViewById(id);
      if (tvMuted == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException.
      return new DialogMicroMuteBinding((ConstraintLayout) rootView, imgMuted, mutedView, tvMuted);
    }
    // id names the lookup that returned null. Because checks run imgMuted, mutedView, tvMuted, the
    // earliest absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
