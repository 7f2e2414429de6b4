/*
 * Holds typed references to the views of the item_talk_coming_message layout, a circular avatar
 * and a content text inside a LinearLayout root. The inflate overloads inflate the layout and call
 * bind, which finds each required child and throws NullPointerException naming the first missing
 * id.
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

public final class ItemTalkComingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * bind fills this with the root view itself, so item and getRoot refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvContent;

  private ItemTalkComingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull LinearLayout item, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.item = item;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkComingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkComingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the inflated root and not the parent. The parent
    // still supplies layout params, and the root is added to it below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_talk_coming_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkComingMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      // There is no lookup here, so id is not updated, and a failure on the next step reports
      // tvContent.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemTalkComingMessageBinding((LinearLayout) rootView, imgAvatar, item, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
