/*
 * Binds the activity_video_loop_play layout, exposing its one looping video player alongside the
 * LinearLayout root. bind fails with a NullPointerException naming the id when the player is not
 * found.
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
import com.evredor.view.JZVideoPlayerStandardLoop;

public final class ActivityVideoLoopPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JZVideoPlayerStandardLoop jzVideo;

  private ActivityVideoLoopPlayBinding(@NonNull LinearLayout rootView,
      @NonNull JZVideoPlayerStandardLoop jzVideo) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoLoopPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoLoopPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it. The
    // inflater itself never attaches, so the value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_video_loop_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoLoopPlayBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a failed lookup can name the missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns the first match, so if
      // jz_video appeared twice, this field would get whichever match comes first.
      id = R.id.jz_video;
      JZVideoPlayerStandardLoop jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other type throws
      // ClassCastException here.
      return new ActivityVideoLoopPlayBinding((LinearLayout) rootView, jzVideo);
    }
    // This line is reached only through break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
