/*
 * Binds the layout_simple_circle_image_player tree: a FrameLayout root holding a
 * LineWaveVoiceView, two CircleImageViews and a RingProgressbar. inflate creates the tree and
 * passes the root to bind. bind looks up children in a fixed order, uses the root itself as
 * audioPlayer, and throws a NullPointerException naming the first missing id.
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
import com.evredor.component.view.progress.RingProgressbar;
import com.evredor.view.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSimpleCircleImagePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineWaveVoiceView audioPlayView;

  /**
   * This is the same FrameLayout as rootView, not a child found by id, so both fields refer to one
   * view.
   */
  @NonNull
  public final FrameLayout audioPlayer;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final CircleImageView imageMask;

  @NonNull
  public final RingProgressbar progressBar;

  private LayoutSimpleCircleImagePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LineWaveVoiceView audioPlayView, @NonNull FrameLayout audioPlayer,
      @NonNull CircleImageView imageAvatar, @NonNull CircleImageView imageMask,
      @NonNull RingProgressbar progressBar) {
    this.rootView = rootView;
    this.audioPlayView = audioPlayView;
    this.audioPlayer = audioPlayer;
    this.imageAvatar = imageAvatar;
    this.imageMask = imageMask;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleCircleImagePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleCircleImagePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes parent only for layout params; attaching happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_simple_circle_image_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleCircleImagePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.audioPlayView;
      LineWaveVoiceView audioPlayView = rootView.findViewById(id);
      if (audioPlayView == null) {
        break missingId;
      }

      // This cast comes after the audioPlayView lookup. A missing audioPlayView is therefore
      // reported before a non-FrameLayout root would throw ClassCastException here.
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

      // Reached only when all four lookups succeed. audioPlayer and the cast rootView argument are
      // the same object.
      return new LayoutSimpleCircleImagePlayerBinding((FrameLayout) rootView, audioPlayView,
          audioPlayer, imageAvatar, imageMask, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
