/*
 * Binds the item_praise layout: a CircleImageView civ_photo from the CircleImageView library,
 * found by id, and rlFriendLayout, which is the RelativeLayout root itself rather than a child.
 * inflate creates the tree and passes it to bind, which is the only caller of the private
 * constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPraiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civPhoto;

  @NonNull
  public final RelativeLayout rlFriendLayout;

  private ItemPraiseBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView civPhoto,
      @NonNull RelativeLayout rlFriendLayout) {
    this.rootView = rootView;
    this.civPhoto = civPhoto;
    this.rlFriendLayout = rlFriendLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPraiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.civ_photo;
      CircleImageView civPhoto = rootView.findViewById(id);
      if (civPhoto == null) {
        break missingId;
      }

      // No lookup is needed for rlFriendLayout: it and getRoot refer to the same view, and a root
      // of another type throws ClassCastException here.
      RelativeLayout rlFriendLayout = (RelativeLayout) rootView;

      return new ItemPraiseBinding((RelativeLayout) rootView, civPhoto, rlFriendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
