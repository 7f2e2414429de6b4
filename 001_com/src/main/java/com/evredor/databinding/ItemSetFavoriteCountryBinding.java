/*
 * Holds the views of the item_set_favorite_country layout as final fields, so callers can reach
 * them without looking them up again. Both inflate overloads end in bind, and bind can also be
 * given a view that was already inflated. bind searches for five IDs in a fixed order. It either
 * builds an instance with every field set or throws, so an instance never holds a null view.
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

public final class ItemSetFavoriteCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dashView;

  @NonNull
  public final ImageView imageChecked;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private ItemSetFavoriteCountryBinding(@NonNull LinearLayout rootView, @NonNull View dashView,
      @NonNull ImageView imageChecked, @NonNull ImageView imgIcon, @NonNull TextView itemName,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.dashView = dashView;
    this.imageChecked = imageChecked;
    this.imgIcon = imgIcon;
    this.itemName = itemName;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetFavoriteCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetFavoriteCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root's layout attributes resolve against the parent,
    // and the call returns the inflated root rather than the parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_set_favorite_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetFavoriteCountryBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked for. A failed search breaks out with
    // that ID still set. If dash_view and imageChecked are found but img_icon is not, the message
    // names img_icon.
    missingId: {
      id = R.id.dash_view;
      View dashView = rootView.findViewById(id);
      if (dashView == null) {
        break missingId;
      }

      id = R.id.imageChecked;
      ImageView imageChecked = rootView.findViewById(id);
      if (imageChecked == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ItemSetFavoriteCountryBinding((LinearLayout) rootView, dashView, imageChecked,
          imgIcon, itemName, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
