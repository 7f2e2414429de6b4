/*
 * Gives typed access to the item_trailer layout: a ConstraintLayout root with a plain View,
 * dashView, and a CircleImageView indicator. inflate creates the tree and delegates to bind. bind
 * resolves dash_view and then imgIndicator, and builds the holder only when both are found.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.CircleImageView;

public final class ItemTrailerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts whatever widget carries the dash_view ID.
   */
  @NonNull
  public final View dashView;

  @NonNull
  public final CircleImageView imgIndicator;

  private ItemTrailerBinding(@NonNull ConstraintLayout rootView, @NonNull View dashView,
      @NonNull CircleImageView imgIndicator) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.imgIndicator = imgIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while inflating; attaching is left to the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerBinding bind(@NonNull View rootView) {
    int id;
    // If dash_view is absent, the block exits before imgIndicator is looked up, so the error names
    // dash_view even when both are missing.
    missingId: {
      id = R.id.dash_view;
      View dashView = rootView.findViewById(id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.imgIndicator;
      CircleImageView imgIndicator = rootView.findViewById(id);
      if (imgIndicator == null) {
        break missingId;
      }

      return new ItemTrailerBinding((ConstraintLayout) rootView, dashView, imgIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
