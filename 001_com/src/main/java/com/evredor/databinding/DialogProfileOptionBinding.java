/*
 * Binds the dialog_profile_option layout: a ConstraintLayout root with ten children, made up of
 * three ImageViews, four plain Views and three TextViews. inflate inflates the layout and passes
 * the root to bind. bind looks up all ten IDs in field order and builds the binding only if none
 * is missing. The fields are public and final, so callers read the views directly and cannot
 * replace them.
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

public final class DialogProfileOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgKickOut;

  @NonNull
  public final ImageView imgProhibit;

  @NonNull
  public final ImageView imgShield;

  /**
   * Typed as View, so a widget of any type under kickOutView is accepted; the same holds for
   * prohibitView, reportView and shieldView.
   */
  @NonNull
  public final View kickOutView;

  @NonNull
  public final View prohibitView;

  @NonNull
  public final View reportView;

  @NonNull
  public final View shieldView;

  @NonNull
  public final TextView tvKickOut;

  @NonNull
  public final TextView tvProhibit;

  @NonNull
  public final TextView tvShield;

  /**
   * bind passes all ten children by position, so swapping two arguments of the same type would
   * still compile but bind the wrong views to those fields.
   */
  private DialogProfileOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgKickOut, @NonNull ImageView imgProhibit, @NonNull ImageView imgShield,
      @NonNull View kickOutView, @NonNull View prohibitView, @NonNull View reportView,
      @NonNull View shieldView, @NonNull TextView tvKickOut, @NonNull TextView tvProhibit,
      @NonNull TextView tvShield) {
    this.rootView = rootView;
    this.imgKickOut = imgKickOut;
    this.imgProhibit = imgProhibit;
    this.imgShield = imgShield;
    this.kickOutView = kickOutView;
    this.prohibitView = prohibitView;
    this.reportView = reportView;
    this.shieldView = shieldView;
    this.tvKickOut = tvKickOut;
    this.tvProhibit = tvProhibit;
    this.tvShield = tvShield;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's ConstraintLayout, which is what bind expects
    // to cast, rather than parent.
    View root = inflater.inflate(R.layout.dialog_profile_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When every ID is present, a bind costs ten findViewById searches of the tree; the first
    // absent ID stops the rest.
    missingId: {
      id = R.id.imgKickOut;
      ImageView imgKickOut = rootView.findViewById(id);
      if (imgKickOut == null) {
        break missingId;
      }

      id = R.id.imgProhibit;
      ImageView imgProhibit = rootView.findViewById(id);
      if (imgProhibit == null) {
        break missingId;
      }

      id = R.id.imgShield;
      ImageView imgShield = rootView.findViewById(id);
      if (imgShield == null) {
        break missingId;
      }

      id = R.id.kickOutView;
      // A plain View lookup needs no cast, so for this step only a missing ID, not a type
      // mismatch, can fail.
      View kickOutView = rootView.findViewById(id);
      if (kickOutView == null) {
        break missingId;
      }

      id = R.id.prohibitView;
      View prohibitView = rootView.findViewById(id);
      if (prohibitView == null) {
        break missingId;
      }

      id = R.id.reportView;
      View reportView = rootView.findViewById(id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.shieldView;
      View shieldView = rootView.findViewById(id);
      if (shieldView == null) {
        break missingId;
      }

      id = R.id.tvKickOut;
      TextView tvKickOut = rootView.findViewById(id);
      if (tvKickOut == null) {
        break missingId;
      }

      id = R.id.tvProhibit;
      TextView tvProhibit = rootView.findViewById(id);
      if (tvProhibit == null) {
        break missingId;
      }

      id = R.id.tvShield;
      TextView tvShield = rootView.findViewById(id);
      if (tvShield == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all ten
      // lookups have succeeded.
      return new DialogProfileOptionBinding((ConstraintLayout) rootView, imgKickOut, imgProhibit,
          imgShield, kickOutView, prohibitView, reportView, shieldView, tvKickOut, tvProhibit,
          tvShield);
    }
    // For example, if reportView is absent, the five lookups before it succeed and id is
    // R.id.reportView, so the message gives that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
