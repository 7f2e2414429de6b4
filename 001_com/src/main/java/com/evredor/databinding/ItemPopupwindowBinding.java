/*
 * Binds the item_popupwindow layout: an ImageView item_img and a TextView item_name looked up by
 * id, plus rlModel, which is not looked up but is the RelativeLayout root itself. Both inflate
 * overloads end in bind, which checks the two ids in order and throws on the first missing one.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemPopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RelativeLayout rlModel;

  private ItemPopupwindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemName, @NonNull RelativeLayout rlModel) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemName = itemName;
    this.rlModel = rlModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below rather than by inflate, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupwindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // rlModel and getRoot return the same object, so changes made through either affect the one
      // root view; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rlModel = (RelativeLayout) rootView;

      return new ItemPopupwindowBinding((RelativeLayout) rootView, itemImg, itemName, rlModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
