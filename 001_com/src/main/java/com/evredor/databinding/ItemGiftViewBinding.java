/*
 * Binds the share item layout, a LinearLayout root with one image and one label, to typed fields.
 * inflate inflates detached, adds the root to the parent only on request, then calls bind. bind
 * resolves img_share_item and then tv_share_item, and it throws with the resource name of
 * whichever is missing first.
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

public final class ItemGiftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareItem;

  @NonNull
  public final TextView tvShareItem;

  private ItemGiftViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShareItem,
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
  public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means attaching happens only in the explicit addView step below.
    View root = inflater.inflate(R.layout.item_gift_view, parent, false);
    // A true flag together with a null parent would fail at addView, so a parent is required here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so after a break it identifies the missing view;
    // img_share_item is checked before tv_share_item.
    missingId: {
      id = R.id.img_share_item;
      ImageView imgShareItem = (ImageView) rootView.findViewById(id);
      if (imgShareItem == null) {
        break missingId;
      }

      id = R.id.tv_share_item;
      TextView tvShareItem = (TextView) rootView.findViewById(id);
      if (tvShareItem == null) {
        break missingId;
      }

      // Both children were found, but a root that is not a LinearLayout still makes this cast
      // throw.
      return new ItemGiftViewBinding((LinearLayout) rootView, imgShareItem, tvShareItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
