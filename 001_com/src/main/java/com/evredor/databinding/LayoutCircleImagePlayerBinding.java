/*
 * Binds the circle image player layout: a FrameLayout root holding a wave view, an avatar image
 * and a mask image, a ring progress bar and a score text. bind looks up five children by id in a
 * fixed order and takes audioPlayer from the root itself, so audioPlayer and getRoot return the
 * same FrameLayout. Any absent id stops the lookups and raises a NullPointerException naming it.
 * Because inflate always ends in bind, a layout missing one of these ids fails at inflation.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.progress.RingProgressbar;
import com.evredor.view.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCircleImagePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineWaveVoiceView audioPlayView;

  /**
   * The same object as rootView; it is not found by id.
   */
  @NonNull
  public final FrameLayout audioPlayer;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final CircleImageView imageMask;

  @NonNull
  public final RingProgressbar progressBar;

  @NonNull
  public final TextView tvScore;

  private LayoutCircleImagePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LineWaveVoiceView audioPlayView, @NonNull FrameLayout audioPlayer,
      @NonNull CircleImageView imageAvatar, @NonNull CircleImageView imageMask,
      @NonNull RingProgressbar progressBar, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.audioPlayView = audioPlayView;
    this.audioPlayer = audioPlayer;
    this.imageAvatar = imageAvatar;
    this.imageMask = imageMask;
    this.progressBar = progressBar;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleImagePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleImagePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only provides layout params. addView then attaches the root
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_circle_image_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleImagePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.audioPlayView;
      LineWaveVoiceView audioPlayView = rootView.findViewById(id);
      if (audioPlayView == null) {
        break missingId;
      }

      // The root is taken as audioPlayer without a lookup, so this step cannot break out of the
      // block. id still holds audioPlayView's id until the next assignment, which does no harm
      // because that lookup already succeeded.
      FrameLayout audioPlayer = (FrameLayout) rootView;

      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageMask;
      CircleImageView imageMask = rootView.findViewById(id);
      if (imageMask == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RingProgressbar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout above and again here, so a root of another type already
      // throws ClassCastException at the earlier cast.
      return new LayoutCircleImagePlayerBinding((FrameLayout) rootView, audioPlayView, audioPlayer,
          imageAvatar, imageMask, progressBar, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
