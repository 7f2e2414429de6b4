/*
 * Holds typed references to the views of the item_im_search_person layout: an avatar, a name and
 * the LinearLayout root. Both inflate methods build the layout and pass its root to bind, which
 * finds the two child views by id and throws if either is absent. rlMain and the private root
 * field are the same view object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemImSearchPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemAvatar;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout rlMain;

  /**
   * Private, so instances come only from bind once both lookups succeed.
   */
  private ItemImSearchPersonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemAvatar, @NonNull TextView itemName,
      @NonNull LinearLayout rlMain) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImSearchPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImSearchPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root, not the parent, is returned and bound; addView attaches
    // it afterwards and throws a NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.item_im_search_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImSearchPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was not
      // found.
      id = R.id.item_avatar;
      CircleImageView itemAvatar = rootView.findViewById(id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // The root serves as rlMain with no lookup or null check; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout rlMain = (LinearLayout) rootView;

      return new ItemImSearchPersonBinding((LinearLayout) rootView, itemAvatar, itemName, rlMain);
    }
    // Reached only by a break; reports the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
