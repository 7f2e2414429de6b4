/*
 * Binds an audio player layout whose root is an ImageAudioPlayer, exposing a wave view, a circular
 * image and a ring progress bar. The root is stored twice, as the binding root and as the
 * audioPlayer field. Inflation delegates to bind, which looks up the three children and throws at
 * the first one missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.progress.RingProgressbar;
import com.evredor.dictionary.ui.view.player.ImageAudioPlayer;
import com.evredor.view.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class LayoutImageAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final com.evredor.dictionary.ui.view.player.ImageAudioPlayer rootView;

  @NonNull
  public final LineWaveVoiceView audioPlayView;

  @NonNull
  public final com.evredor.dictionary.ui.view.player.ImageAudioPlayer audioPlayer;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final RingProgressbar progressBar;

  private LayoutImageAudioPlayerBinding(
      @NonNull com.evredor.dictionary.ui.view.player.ImageAudioPlayer rootView,
      @NonNull LineWaveVoiceView audioPlayView,
      @NonNull com.evredor.dictionary.ui.view.player.ImageAudioPlayer audioPlayer,
      @NonNull CircleImageView imageView, @NonNull RingProgressbar progressBar) {
    this.rootView = rootView;
    this.audioPlayView = audioPlayView;
    this.audioPlayer = audioPlayer;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public com.evredor.dictionary.ui.view.player.ImageAudioPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; addView attaches it afterwards when requested,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // audioPlayView is checked first, then the root is cast, then imageView and progressBar are
    // looked up. A missing progressBar leaves id as R.id.progressBar.
    missingId: {
      id = R.id.audioPlayView;
      LineWaveVoiceView audioPlayView = rootView.findViewById(id);
      if (audioPlayView == null) {
        break missingId;
      }

      // audioPlayer has no id of its own because it is the root. A root of another type throws
      // ClassCastException here, after audioPlayView was already found and before the remaining
      // lookups.
      com.evredor.dictionary.ui.view.player.ImageAudioPlayer audioPlayer = (com.evredor.dictionary.ui.view.player.ImageAudioPlayer) rootView;

      id = R.id.imageView;
      CircleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RingProgressbar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Both the root argument and audioPlayer refer to the same ImageAudioPlayer instance, so
      // getRoot and the audioPlayer field return one object.
      return new LayoutImageAudioPlayerBinding((com.evredor.dictionary.ui.view.player.ImageAudioPlayer) rootView, audioPlayView, audioPlayer, imageView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
