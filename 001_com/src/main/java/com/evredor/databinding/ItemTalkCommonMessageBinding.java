/*
 * Holds typed references to the views of the item_talk_common_message layout under a
 * ConstraintLayout root: an avatar, a second image, a content container with its text, and a name
 * text. Either inflate overload ends in bind, which also accepts a root inflated elsewhere. bind
 * builds an instance only after all five child lookups succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTalkCommonMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgTrans;

  /**
   * bind sets this to the root view itself rather than to a looked-up child, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemTalkCommonMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgTrans,
      @NonNull ConstraintLayout item, @NonNull LinearLayout llContent, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgTrans = imgTrans;
    this.item = item;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk_common_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkCommonMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Five lookups run in the order imgAvatar, imgTrans, llContent, tvContent, tvName. The first
    // null breaks out of this block with id naming that view, so a layout missing both tvContent
    // and tvName reports only tvContent.
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgTrans;
      ImageView imgTrans = rootView.findViewById(id);
      if (imgTrans == null) {
        break missingId;
      }

      // The root is taken as item without setting id. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTalkCommonMessageBinding((ConstraintLayout) rootView, imgAvatar, imgTrans,
          item, llContent, tvContent, tvName);
    }
    // This is reached only through a break, and the resource name gives a readable id in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
