/*
 * Gives typed access to the item_live_common_message layout, whose root is a RelativeLayout.
 * inflate creates the layout and hands its root to bind. bind looks up the avatar and content
 * views and treats the root itself as item. A missing child makes bind throw a
 * NullPointerException naming its id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiveCommonMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Refers to the same RelativeLayout as rootView; both come from casting the one root passed to
   * bind.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView tvContent;

  private ItemLiveCommonMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull RelativeLayout item,
      @NonNull TextView tvContent) {
    // rootView and item receive the same object, so getRoot and item are interchangeable.
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.item = item;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_common_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommonMessageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      // Because the cast happens here, any root type other than RelativeLayout fails with
      // ClassCastException before tv_content is looked up.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemLiveCommonMessageBinding((RelativeLayout) rootView, imgAvatar, item,
          tvContent);
    }
    // Reached only through a break. id is img_avatar or tv_content, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
