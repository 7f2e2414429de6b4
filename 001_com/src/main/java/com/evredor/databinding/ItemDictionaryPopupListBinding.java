/*
 * Binds the item_dictionary_popup_list layout, whose root is a RelativeLayout, to typed fields for
 * an inner LinearLayout, a divider, an ImageView and a TextView. inflate builds the tree and
 * passes it to bind, which resolves each child by id and throws at the first one missing, naming
 * its id. The root is held both as rootView and as item, so both always refer to the same
 * RelativeLayout.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemDictionaryPopupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView tvName;

  private ItemDictionaryPopupListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull View divider, @NonNull ImageView imgSelected,
      @NonNull RelativeLayout item, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.imgSelected = imgSelected;
    this.item = item;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent-based layout params
    // without adding it. The optional add follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryPopupListBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      // Cast instead of lookup, placed between the checks. It cannot trigger the missing-view
      // path, but it throws ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new ItemDictionaryPopupListBinding((RelativeLayout) rootView, content, divider,
          imgSelected, item, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
