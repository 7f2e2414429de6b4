/*
 * Wraps the item_room_option layout, whose LinearLayout root holds an ImageView, imgOption, and a
 * TextView, tvOption. The inflate overloads build the tree and pass it to bind. bind finds both
 * children by id and fails with a NullPointerException naming the first one that is absent, so a
 * returned binding always has both views set.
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

public final class ItemRoomOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final TextView tvOption;

  private ItemRoomOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOption,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.imgOption = imgOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached by hand afterwards, so the value bound is the item root and
    // not the parent. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.item_room_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // imgOption is looked up first, so when both views are missing the message names imgOption.
    missingId: {
      id = R.id.imgOption;
      ImageView imgOption = rootView.findViewById(id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout.
      return new ItemRoomOptionBinding((LinearLayout) rootView, imgOption, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
