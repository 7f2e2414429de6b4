/*
 * Binds the fragment_gif_image_photo_layout layout, a RelativeLayout root containing a
 * GifImageView and a CircleProgressView. bind requires both children. It then builds the object
 * with the root passed twice: once as the private root returned by getRoot and once as the public
 * rootView field.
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
import com.evredor.view.feed.ninegridview.previewlibrary.wight.GifImageView;
import com.sunfusheng.progress.CircleProgressView;

public final class FragmentGifImagePhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final GifImageView photoView;

  @NonNull
  public final CircleProgressView progressView;

  /**
   * Refers to the same RelativeLayout as root, so rootView and getRoot() are interchangeable; it
   * is not a child view.
   */
  @NonNull
  public final RelativeLayout rootView;

  private FragmentGifImagePhotoLayoutBinding(@NonNull RelativeLayout root,
      @NonNull GifImageView photoView, @NonNull CircleProgressView progressView,
      @NonNull RelativeLayout rootView) {
    this.root = root;
    this.photoView = photoView;
    this.progressView = progressView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGifImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout parameters. Attaching is done by the addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gif_image_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifImagePhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // photoView is checked before progressView, so when both are absent only photoView appears in
    // the exception message.
    missingId: {
      id = R.id.photoView;
      GifImageView photoView = (GifImageView) rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressView;
      CircleProgressView progressView = (CircleProgressView) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // The root layout itself is also exposed as the rootView field.
      RelativeLayout rootView4 = (RelativeLayout) rootView;

      // The first and last arguments both come from the passed-in view cast to RelativeLayout, so
      // the layout's root must be a RelativeLayout.
      return new FragmentGifImagePhotoLayoutBinding((RelativeLayout) rootView, photoView,
          progressView, rootView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
