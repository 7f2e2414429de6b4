/*
 * Binds the layout_my_profile_header resource, holding its RelativeLayout root plus imageAvatar,
 * ivVmine and rlAvatar. imageAvatar is a CircleImageView from the de.hdodenhof library. The
 * inflate overloads build the tree and call bind. bind resolves the three children by id in order
 * and throws a NullPointerException naming the first one missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMyProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView ivVmine;

  @NonNull
  public final RelativeLayout rlAvatar;

  private LayoutMyProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull ImageView ivVmine,
      @NonNull RelativeLayout rlAvatar) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.ivVmine = ivVmine;
    this.rlAvatar = rlAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper LayoutParams, while
    // bind still receives the root itself. addView is reached only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyProfileHeaderBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // The lookups run in the order imageAvatar, iv_vmine, rlAvatar. For example, with only
    // rlAvatar absent, the first two succeed and the message names rlAvatar.
    missingId: {
      id = R.id.imageAvatar;
      // The found view is assigned to a CircleImageView variable, so a view with this id of an
      // unrelated class throws ClassCastException.
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vmine;
      ImageView ivVmine = rootView.findViewById(id);
      if (ivVmine == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      // Binding fails with ClassCastException unless the root is a RelativeLayout.
      return new LayoutMyProfileHeaderBinding((RelativeLayout) rootView, imageAvatar, ivVmine,
          rlAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
