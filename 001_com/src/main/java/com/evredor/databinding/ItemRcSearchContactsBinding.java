/*
 * Binds the item_rc_search_contacts row, a LinearLayout root with a RelativeLayout that holds a
 * friend name TextView and a circular avatar. It has no catalog header view. bind looks up
 * frienditem, friendname and img_avatar in that order. It returns the wrapper only if all three
 * exist, else it throws naming the first missing one.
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

public final class ItemRcSearchContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout frienditem;

  @NonNull
  public final TextView friendname;

  @NonNull
  public final CircleImageView imgAvatar;

  private ItemRcSearchContactsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout frienditem, @NonNull TextView friendname,
      @NonNull CircleImageView imgAvatar) {
    this.rootView = rootView;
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
  public static ItemRcSearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcSearchContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is handled below, and setting
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rc_search_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcSearchContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frienditem is resolved first, so if it is missing the later two lookups never run and the
      // error names frienditem.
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

      // The root has to be a LinearLayout; otherwise this cast throws even after every lookup
      // succeeded.
      return new ItemRcSearchContactsBinding((LinearLayout) rootView, frienditem, friendname,
          imgAvatar);
    }
    // id holds whichever of the three ids failed last, for example R.id.img_avatar when only the
    // avatar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
