/*
 * Holds typed references to the views of the item_kid_language layout: an icon, a name and the
 * LinearLayout root, which is also exposed as llItem. Both inflate methods build the layout and
 * pass its root to bind, which finds the icon and name by id and throws if either is absent.
 * llItem and the private root field are the same view object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.RoundAngleImageView;

public final class ItemKidLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ItemKidLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgIcon, @NonNull TextView itemName,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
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
  public static ItemKidLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params do not come from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKidLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is bound; when attachToParent is
    // true addView attaches it, throwing a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_kid_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKidLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was
      // missing.
      id = R.id.img_icon;
      RoundAngleImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // The root serves as llItem with no null check; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ItemKidLanguageBinding((LinearLayout) rootView, imgIcon, itemName, llItem);
    }
    // Reached only by a break; e.g. a missing item_name is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
