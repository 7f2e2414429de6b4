/*
 * Binds the share_dialog_item layout, an image and a text view under a LinearLayout root, and
 * keeps them as public final fields. Both inflate overloads end in bind, which checks the children
 * before the private constructor runs, so a constructed instance never holds a null view.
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

public final class ShareDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareItem;

  @NonNull
  public final TextView tvShareItem;

  private ShareDialogItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShareItem,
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
  public static ShareDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching is done in the next step, so
    // the returned view stays the item root.
    View root = inflater.inflate(R.layout.share_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. A view with this id but another class
      // fails the implicit cast with ClassCastException rather than returning null.
      ImageView imgShareItem = rootView.findViewById(R.id.img_share_item);
      if (imgShareItem == null) {
        id = R.id.img_share_item;
        break missingId;
      }

      TextView tvShareItem = rootView.findViewById(R.id.tv_share_item);
      if (tvShareItem == null) {
        id = R.id.tv_share_item;
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ShareDialogItemBinding((LinearLayout) rootView, imgShareItem, tvShareItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
