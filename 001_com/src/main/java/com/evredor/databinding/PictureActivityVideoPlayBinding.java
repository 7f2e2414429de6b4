/*
 * Holds typed references to the play icon, back icon and video view of the
 * picture_activity_video_play layout, so callers reach them without their own lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind finds each child by id, casts
 * the root to RelativeLayout and throws a NullPointerException naming the first id that is absent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class PictureActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final VideoView videoView;

  private PictureActivityVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView pictureLeftBack,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.pictureLeftBack = pictureLeftBack;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind always receives the layout's own root rather
    // than the parent, and attaching is done by hand afterwards. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.picture_activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.picture_left_back;
      ImageView pictureLeftBack = rootView.findViewById(id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout, and any other root
      // type throws ClassCastException here.
      return new PictureActivityVideoPlayBinding((RelativeLayout) rootView, ivPlay, pictureLeftBack,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
