/*
 * Gives typed access to the item_live_admin_message layout: a RelativeLayout root, a
 * CircleImageView avatar and a content TextView. The inflate overloads create the view and pass it
 * to bind. bind looks up img_avatar and tv_content by ID and builds the holder, or throws naming
 * the first missing one. The item field is the root itself, so item and getRoot() return the same
 * RelativeLayout.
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

public final class ItemLiveAdminMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView tvContent;

  private ItemLiveAdminMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull RelativeLayout item,
      @NonNull TextView tvContent) {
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
  public static ItemLiveAdminMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAdminMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind gets the layout root and not the
    // parent. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_live_admin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAdminMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one throw. id keeps the ID of the lookup that broke out, so the message
    // names the first view missing in order.
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A non-RelativeLayout root throws
      // ClassCastException here instead of reaching the missing-ID path.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemLiveAdminMessageBinding((RelativeLayout) rootView, imgAvatar, item,
          tvContent);
    }
    // getResourceName turns the failing int ID, either img_avatar or tv_content, into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
