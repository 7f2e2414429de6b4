/*
 * Gives typed access to the item_message_normal layout, which has a RelativeLayout root. inflate
 * builds the tree and hands it to bind, which finds the avatar, the second image, the date
 * container and the date and title labels by ID. The root is exposed both through getRoot and as
 * llRoot, which is the same object. Lookups stop at the first missing view, which is reported by
 * resource name in a NullPointerException.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMessageNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgEnter;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgEnter, @NonNull LinearLayout llDate,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgEnter = imgEnter;
    this.llDate = llDate;
    this.llRoot = llRoot;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the parent only contributes layout params. When
    // attachToParent is true, the view is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.item_message_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_enter;
      ImageView imgEnter = rootView.findViewById(id);
      if (imgEnter == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      // llRoot is the root cast directly, so no ID is checked for it. A root of another type fails
      // with ClassCastException before the date and title lookups run.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMessageNormalBinding((RelativeLayout) rootView, imgAvatar, imgEnter, llDate,
          llRoot, tvDate, tvTitle);
    }
    // Example: if img_avatar is present but img_enter is missing, id is R.id.img_enter here. The
    // lookups for ll_date, tv_date and tv_title never ran, and the message ends with the resource
    // name of img_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
