/*
 * Holds the views of the item_share_dialog layout, an image and a text view, found by ID in that
 * order. inflate builds the root and hands it to bind. bind returns an instance only when both
 * views are present, and otherwise throws with the name of the first missing ID.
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

public final class ItemShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareItem;

  @NonNull
  public final TextView tvShareItem;

  private ItemShareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShareItem,
      @NonNull TextView tvShareItem) {
    this.rootView = rootView;
    this.imgShareItem = imgShareItem;
    this.tvShareItem = tvShareItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind. Attaching is
    // done by hand afterwards, when the caller asks for it.
    View root = inflater.inflate(R.layout.item_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw. At that point id still
    // holds the ID whose lookup returned null.
    missingId: {
      id = R.id.img_share_item;
      ImageView imgShareItem = rootView.findViewById(id);
      if (imgShareItem == null) {
        break missingId;
      }

      id = R.id.tv_share_item;
      TextView tvShareItem = rootView.findViewById(id);
      if (tvShareItem == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemShareDialogBinding((LinearLayout) rootView, imgShareItem, tvShareItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
