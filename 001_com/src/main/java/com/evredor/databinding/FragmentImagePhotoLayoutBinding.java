/*
 * Binds the fragment_image_photo_layout layout: a RelativeLayout root holding a SmoothImageView.
 * inflate creates the layout and calls bind, which requires the photoView child. bind exposes the
 * root both through getRoot and through the public rootView field.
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
import com.evredor.view.feed.ninegridview.previewlibrary.wight.SmoothImageView;

public final class FragmentImagePhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final SmoothImageView photoView;

  /**
   * Same object as root, since bind passes the cast root view for both arguments.
   */
  @NonNull
  public final RelativeLayout rootView;

  private FragmentImagePhotoLayoutBinding(@NonNull RelativeLayout root,
      @NonNull SmoothImageView photoView, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.photoView = photoView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the call returns the layout root rather than the parent. A
    // true attachToParent therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_image_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePhotoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.photoView;
      SmoothImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root is not looked up by id, so it cannot be reported as missing. A root that is not a
      // RelativeLayout raises ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new FragmentImagePhotoLayoutBinding((RelativeLayout) rootView, photoView, rootView_);
    }
    // Only the photoView lookup can break out, so this names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
