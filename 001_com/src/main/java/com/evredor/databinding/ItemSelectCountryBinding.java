/*
 * Wraps the item_select_country layout: a LinearLayout root holding a plain divider View, an icon
 * ImageView, a name TextView and an inner LinearLayout. inflate creates the tree and calls bind.
 * bind looks up the four children in order and returns a holder only if all are present, otherwise
 * throwing with the first missing id's resource name.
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

public final class ItemSelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dashView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout llItem;

  private ItemSelectCountryBinding(@NonNull LinearLayout rootView, @NonNull View dashView,
      @NonNull ImageView imgIcon, @NonNull TextView itemName, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.dashView = dashView;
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
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the parent shapes layout parameters only. With
    // attachToParent true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Lookups follow field order, and id records the current one, so a break reports it. Example:
    // if item_name is missing, dash_view and img_icon were found, ll_item is skipped, and the
    // message names item_name.
    missingId: {
      id = R.id.dash_view;
      // This is typed as a plain View, so any widget class under dash_view is accepted here.
      View dashView = rootView.findViewById(id);
      if (dashView == null) {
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

      // Casting the root throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSelectCountryBinding((LinearLayout) rootView, dashView, imgIcon, itemName,
          llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
