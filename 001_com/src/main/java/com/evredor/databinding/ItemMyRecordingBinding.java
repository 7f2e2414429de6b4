/*
 * Wraps a LinearLayout-rooted layout with a required RoundAngleImageView and TextView, and also
 * exposes the root as llRoot. The inflate overloads build the tree and pass it to bind, which
 * resolves img_cover and then tv_sentence and returns the wrapper, or throws a
 * NullPointerException naming the first missing ID.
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
import com.evredor.view.RoundAngleImageView;

public final class ItemMyRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  /**
   * The same object as rootView, kept as a named field for callers.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSentence;

  private ItemMyRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull LinearLayout llRoot,
      @NonNull TextView tvSentence) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llRoot = llRoot;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; the root is attached by hand below
    // when requested, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyRecordingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot be missing; a root of
      // another type throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      return new ItemMyRecordingBinding((LinearLayout) rootView, imgCover, llRoot, tvSentence);
    }
    // Turns the ID left by the break into its resource name for the message, so a missing
    // tv_sentence is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
