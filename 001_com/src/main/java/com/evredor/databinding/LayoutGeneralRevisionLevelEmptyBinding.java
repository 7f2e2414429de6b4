/*
 * Binds layout_general_revision_level_empty, a ConstraintLayout root with a TextView
 * empty_retry_view and an ImageView imgEmpty. bind looks up the two children by ID in that order
 * and exposes the root a second time as emptyView, throwing a NullPointerException naming the
 * first missing child.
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

public final class LayoutGeneralRevisionLevelEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyRetryView;

  /**
   * Not a child: bind assigns the root itself, so emptyView and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView imgEmpty;

  private LayoutGeneralRevisionLevelEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyRetryView, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView imgEmpty) {
    this.rootView = rootView;
    this.emptyRetryView = emptyRetryView;
    this.emptyView = emptyView;
    this.imgEmpty = imgEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGeneralRevisionLevelEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGeneralRevisionLevelEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplying layout params; addView runs only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_general_revision_level_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGeneralRevisionLevelEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_retry_view;
      TextView emptyRetryView = rootView.findViewById(id);
      if (emptyRetryView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it never causes a break; a root that is not a
      // ConstraintLayout throws ClassCastException here, after emptyRetryView has already been
      // found.
      ConstraintLayout emptyView = (ConstraintLayout) rootView;

      id = R.id.imgEmpty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      return new LayoutGeneralRevisionLevelEmptyBinding((ConstraintLayout) rootView, emptyRetryView,
          emptyView, imgEmpty);
    }
    // If imgEmpty is missing, id holds R.id.imgEmpty because that assignment came last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
