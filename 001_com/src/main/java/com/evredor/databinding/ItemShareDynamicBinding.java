/*
 * Holds the img_share_item and tv_share_item views of the item_share_dynamic layout. Callers get
 * an instance from inflate, or from bind on a view they already have. bind checks both IDs in
 * order and throws NullPointerException for the first one it cannot find, so the fields are never
 * null.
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

public final class ItemShareDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShareItem;

  @NonNull
  public final TextView tvShareItem;

  private ItemShareDynamicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShareItem,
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
  public static ItemShareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Because the flag is false, the returned view is
    // the layout root that bind expects, and addView below does the attaching. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_share_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareDynamicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById matches the root itself as well as its descendants. A view of the wrong type
      // under this ID throws ClassCastException on assignment.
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

      return new ItemShareDynamicBinding((LinearLayout) rootView, imgShareItem, tvShareItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
