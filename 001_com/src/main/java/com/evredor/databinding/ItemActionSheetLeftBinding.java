/*
 * Wraps item_action_sheet_left, a LinearLayout row holding the img_playing image and a title text
 * view. bind looks up img_playing, reuses the root itself as rlItemRoot, then looks up tv_title,
 * so rlItemRoot and getRoot() are the same view. inflate builds the tree and delegates to bind.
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
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemActionSheetLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlaying;

  @NonNull
  public final LinearLayout rlItemRoot;

  @NonNull
  public final TextView tvTitle;

  private ItemActionSheetLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlaying,
      @NonNull LinearLayout rlItemRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPlaying = imgPlaying;
    this.rlItemRoot = rlItemRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionSheetLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionSheetLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_sheet_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionSheetLeftBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_playing;
      ImageView imgPlaying = rootView.findViewById(id);
      if (imgPlaying == null) {
        break missingId;
      }

      // There is no lookup here, because the row field refers to the root, so the root is cast
      // rather than searched. A root that is not a LinearLayout throws ClassCastException between
      // the two lookups.
      LinearLayout rlItemRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemActionSheetLeftBinding((LinearLayout) rootView, imgPlaying, rlItemRoot,
          tvTitle);
    }
    // This is reached only by a break. getResourceName turns the id left in id into its full
    // package:type/entry name for the message, so a missing tv_title is reported under its own
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
