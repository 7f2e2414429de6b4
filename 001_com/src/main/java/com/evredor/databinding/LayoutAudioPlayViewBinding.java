/*
 * Binds layout_audio_play_view: a LinearLayout root holding the ImageView imgPlay, the SeekBar
 * seekBar and the TextView tvTime. inflate builds the view tree and hands its root to bind. bind
 * resolves the three children by ID in a fixed order and returns a binding holding them, or throws
 * naming the first child it could not find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutAudioPlayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Only the reference is stored. No listener, maximum or progress is set on the SeekBar here.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTime;

  private LayoutAudioPlayViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPlay,
      @NonNull SeekBar seekBar, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.seekBar = seekBar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioPlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent adds the view explicitly and
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_audio_play_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPlayViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in the order img_play, seek_bar, tv_time, with id updated before each one.
    // Example: if img_play is found but seek_bar is not, the break leaves id at R.id.seek_bar and
    // tv_time is never searched.
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all three children exist.
      return new LayoutAudioPlayViewBinding((LinearLayout) rootView, imgPlay, seekBar, tvTime);
    }
    // getResourceName turns the ID held in id into "package:id/name" text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
