/*
 * Wraps the view tree of layout_simple_audio_recorder, whose root is a SimpleAudioRecorder, and
 * exposes its children as typed, non-null fields. The inflate methods create the tree and pass its
 * root to bind. bind finds each required child by id, throws with the name of the first one
 * absent, and otherwise builds the instance. The root appears both through getRoot and as the
 * audioRecorder field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.view.progress.RingProgressbar;
import com.evredor.dictionary.ui.view.CircleAnimWaveView;
import com.evredor.dictionary.ui.view.SimpleAudioRecorder;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSimpleAudioRecorderBinding implements ViewBinding {
  @NonNull
  private final SimpleAudioRecorder rootView;

  @NonNull
  public final CircleAnimWaveView animWaveView;

  @NonNull
  public final SimpleAudioRecorder audioRecorder;

  @NonNull
  public final RingProgressbar progressBar;

  @NonNull
  public final CircleImageView recorderButton;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvRestart;

  private LayoutSimpleAudioRecorderBinding(@NonNull SimpleAudioRecorder rootView,
      @NonNull CircleAnimWaveView animWaveView, @NonNull SimpleAudioRecorder audioRecorder,
      @NonNull RingProgressbar progressBar, @NonNull CircleImageView recorderButton,
      @NonNull Chronometer timer, @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.animWaveView = animWaveView;
    this.audioRecorder = audioRecorder;
    this.progressBar = progressBar;
    this.recorderButton = recorderButton;
    this.timer = timer;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public SimpleAudioRecorder getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached to a container nor given layout params by
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that bind
    // receives the new root and not the parent.
    View root = inflater.inflate(R.layout.layout_simple_audio_recorder, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleAudioRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This lookup comes before the root cast. If animWaveView is missing, the missing-view
      // exception is thrown even when the root is also of the wrong type.
      id = R.id.animWaveView;
      CircleAnimWaveView animWaveView = rootView.findViewById(id);
      if (animWaveView == null) {
        break missingId;
      }

      // If animWaveView was found but the root is not a SimpleAudioRecorder, this cast throws
      // ClassCastException before the remaining ids are checked.
      SimpleAudioRecorder audioRecorder = (SimpleAudioRecorder) rootView;

      id = R.id.progressBar;
      RingProgressbar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recorderButton;
      CircleImageView recorderButton = rootView.findViewById(id);
      if (recorderButton == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvRestart;
      TextView tvRestart = rootView.findViewById(id);
      if (tvRestart == null) {
        break missingId;
      }

      // The same root object fills both rootView and audioRecorder.
      return new LayoutSimpleAudioRecorderBinding((SimpleAudioRecorder) rootView, animWaveView,
          audioRecorder, progressBar, recorderButton, timer, tvRestart);
    }
    // id still holds the last id that was tried, which is the one that came back null. For
    // example, if timer is absent, the message names timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
