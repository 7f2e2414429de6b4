/*
 * Wraps the item_custom_avatar_group_other_layout tree: a LinearLayout root and one
 * CustomRoundAngleImageView found under ID image. Construction runs through bind whether the
 * caller inflates fresh or binds an existing view, so both paths share one null check.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.mate.view.CustomRoundAngleImageView;

/** Generated ViewBinding class for the {@code R.layout.item_custom_avatar_group_other_layout} layout resource. */
public final class ItemCustomAvatarGroupOtherLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final CustomRoundAngleImageView image;

  private ItemCustomAvatarGroupOtherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the new root has no parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemCustomAvatarGroupOtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomAvatarGroupOtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_avatar_group_other_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, since parent is
    // dereferenced only at this point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomAvatarGroupOtherLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      // Searches the tree under rootView; if image is absent, the break leads to an exception
      // naming R.id.image.
      CustomRoundAngleImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      return new ItemCustomAvatarGroupOtherLayoutBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
