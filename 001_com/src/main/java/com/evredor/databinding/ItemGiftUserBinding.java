/*
 * Binds the gift recipient item, a FrameLayout root with a circular avatar and a selection marker
 * view. inflate always inflates detached, attaches only when asked, then calls bind. bind throws
 * with the resource name of the first missing id, so an instance always has both children.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGiftUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final View imgSelected;

  private ItemGiftUserBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView imgAvatar,
      @NonNull View imgSelected) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgSelected = imgSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and a true value needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.item_gift_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgAvatar;
      CircleImageView imgAvatar = (CircleImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      // imgSelected is kept as a plain View, so any view type with this id is accepted.
      View imgSelected = rootView.findViewById(id);
      if (imgSelected == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so any other root type fails here.
      return new ItemGiftUserBinding((FrameLayout) rootView, imgAvatar, imgSelected);
    }
    // Reports the first missing id by its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
