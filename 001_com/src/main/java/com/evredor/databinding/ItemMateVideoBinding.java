/*
 * Wraps the item_mate_video layout in typed fields. inflate builds the view tree and hands it to
 * bind, which looks up the time label, title label and video player by ID and stores them beside
 * the root. Both inflate overloads end in bind, so a binding is only returned once every required
 * child has been found. The root LinearLayout is held twice, as rootView and as rlParent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.mate.view.MateVideoPlayer;

public final class ItemMateVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final MateVideoPlayer videoPlayer;

  private ItemMateVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlParent,
      @NonNull TextView tvVideoTime, @NonNull TextView tvVideoTitle,
      @NonNull MateVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.tvVideoTime = tvVideoTime;
    this.tvVideoTitle = tvVideoTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can take layout params from
    // it without adding the view. Attaching is done by hand below, which means attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_mate_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMateVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rlParent is the root itself, cast rather than looked up, so it needs no ID check. A root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      MateVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemMateVideoBinding((LinearLayout) rootView, rlParent, tvVideoTime, tvVideoTitle,
          videoPlayer);
    }
    // id still holds the ID of the first lookup that returned null, for example R.id.videoPlayer
    // when only the player is absent. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
