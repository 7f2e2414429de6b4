/*
 * Holds typed references to the views of the activity_revision_book layout so callers can skip
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves the five children by ID and builds the holder only when all of them are found;
 * otherwise it throws. getRoot returns the same root view that was handed to bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityRevisionBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llSwitchMode;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityRevisionBookBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView imgBack,
      @NonNull LinearLayout llSwitchMode, @NonNull TextView tvLanguage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.imgBack = imgBack;
    this.llSwitchMode = llSwitchMode;
    this.tvLanguage = tvLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevisionBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML layout parameters of the root element are not turned into real
    // LayoutParams, because the inflater has no parent to create them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevisionBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand lets a given parent still
    // supply LayoutParams, while root stays the inflated view and not the parent. When
    // attachToParent is true, parent must be non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.activity_revision_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevisionBookBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by name.
    int id;
    // Each failed lookup jumps out of this labeled block with id still set to the ID that failed.
    // The block is left normally only through the return inside it.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llSwitchMode;
      LinearLayout llSwitchMode = rootView.findViewById(id);
      if (llSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other type raises
      // ClassCastException here.
      return new ActivityRevisionBookBinding((LinearLayout) rootView, contentFrame, imgBack,
          llSwitchMode, tvLanguage, tvTitle);
    }
    // If img_back is the first absent view, the message ends with its qualified name, in the form
    // package:id/img_back, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
