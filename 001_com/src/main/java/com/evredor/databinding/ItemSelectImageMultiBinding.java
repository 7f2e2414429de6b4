/*
 * Wraps the item_select_image_multi layout with the same shape as ItemSelectImageBinding: a
 * RatioCardView root holding a FormSelectedCover and an ImageView under the ids cover and image.
 * Only the inflated layout differs. inflate passes the new tree to bind, which returns a holder
 * only when both children are found.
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

public final class ItemSelectImageMultiBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final FormSelectedCover cover;

  @NonNull
  public final ImageView image;

  private ItemSelectImageMultiBinding(@NonNull RatioCardView rootView,
      @NonNull FormSelectedCover cover, @NonNull ImageView image) {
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
  public static ItemSelectImageMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent contributes only layout parameters, and attaching happens
    // below. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_select_image_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageMultiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The ids are shared with the single-select layout, but findViewById searches only this root's
    // subtree, so the two never mix. Checking cover first means it is the one named if both are
    // absent.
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

      // A root of any class other than RatioCardView makes this cast throw ClassCastException.
      return new ItemSelectImageMultiBinding((RatioCardView) rootView, cover, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
