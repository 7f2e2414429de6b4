/*
 * Binds the item_rc_contacts row: a catalog TextView above a RelativeLayout that holds a name
 * TextView and a circular avatar. inflate builds the tree and passes it to bind. bind looks up
 * catalog, frienditem, friendname and img_avatar in that order and builds the wrapper only when
 * all four are found. Otherwise it throws naming the first missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRcContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catalog;

  /**
   * An inner RelativeLayout found by id, not the root; it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout frienditem;

  @NonNull
  public final TextView friendname;

  @NonNull
  public final CircleImageView imgAvatar;

  private ItemRcContactsBinding(@NonNull LinearLayout rootView, @NonNull TextView catalog,
      @NonNull RelativeLayout frienditem, @NonNull TextView friendname,
      @NonNull CircleImageView imgAvatar) {
    this.rootView = rootView;
    this.catalog = catalog;
    this.frienditem = frienditem;
    this.friendname = friendname;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here without attaching; when attachToParent is true the
    // root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rc_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: catalog comes
      // first, so a layout lacking both catalog and img_avatar reports catalog.
      id = R.id.catalog;
      TextView catalog = rootView.findViewById(id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.frienditem;
      RelativeLayout frienditem = rootView.findViewById(id);
      if (frienditem == null) {
        break missingId;
      }

      id = R.id.friendname;
      TextView friendname = rootView.findViewById(id);
      if (friendname == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      return new ItemRcContactsBinding((LinearLayout) rootView, catalog, frienditem, friendname,
          imgAvatar);
    }
    // getResourceName converts the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
