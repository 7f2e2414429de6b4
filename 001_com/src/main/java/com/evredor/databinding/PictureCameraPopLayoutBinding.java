/*
 * Binds the picture_camera_pop_layout layout: a FrameLayout root, also exposed as flContent,
 * holding an inner LinearLayout and cancel, photo and video text views. bind takes flContent
 * straight from the root and then looks up the other four children by id in order. The first
 * missing one stops the lookup, and its resource name goes into a NullPointerException. Both
 * inflate overloads end in bind.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class PictureCameraPopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView pictureTvCancel;

  @NonNull
  public final TextView pictureTvPhoto;

  @NonNull
  public final TextView pictureTvVideo;

  private PictureCameraPopLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llRoot,
      @NonNull TextView pictureTvCancel, @NonNull TextView pictureTvPhoto,
      @NonNull TextView pictureTvVideo) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llRoot = llRoot;
    this.pictureTvCancel = pictureTvCancel;
    this.pictureTvPhoto = pictureTvPhoto;
    this.pictureTvVideo = pictureTvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureCameraPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureCameraPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_camera_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureCameraPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // flContent is taken before any id is set, and since it is the root it can never be the
      // missing view; every break comes after id has been assigned.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.picture_tv_cancel;
      TextView pictureTvCancel = rootView.findViewById(id);
      if (pictureTvCancel == null) {
        break missingId;
      }

      id = R.id.picture_tv_photo;
      TextView pictureTvPhoto = rootView.findViewById(id);
      if (pictureTvPhoto == null) {
        break missingId;
      }

      id = R.id.picture_tv_video;
      TextView pictureTvVideo = rootView.findViewById(id);
      if (pictureTvVideo == null) {
        break missingId;
      }

      // flContent and getRoot() return the same FrameLayout, because both casts of rootView reach
      // one object.
      return new PictureCameraPopLayoutBinding((FrameLayout) rootView, flContent, llRoot,
          pictureTvCancel, pictureTvPhoto, pictureTvVideo);
    }
    // id names the failed lookup. For example, it is picture_tv_photo when cancel was found but
    // photo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
