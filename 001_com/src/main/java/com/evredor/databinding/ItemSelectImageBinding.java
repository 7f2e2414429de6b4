/*
 * Wraps the item_select_image layout, whose root is a RatioCardView containing a FormSelectedCover
 * and an ImageView. inflate produces the tree and bind resolves both children by id. bind builds
 * the holder only when both are found, and otherwise throws with the name of the first missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.RatioCardView;
import com.evredor.course.ui.view.FormSelectedCover;

public final class ItemSelectImageBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final FormSelectedCover cover;

  @NonNull
  public final ImageView image;

  private ItemSelectImageBinding(@NonNull RatioCardView rootView, @NonNull FormSelectedCover cover,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.cover = cover;
    this.image = image;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // cover is searched before image, so when both are missing the message names cover.
    missingId: {
      id = R.id.cover;
      FormSelectedCover cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root must be a RatioCardView, or this cast throws ClassCastException.
      return new ItemSelectImageBinding((RatioCardView) rootView, cover, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
