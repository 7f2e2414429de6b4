/*
 * Exposes the views of the layout_kid_word_audio_record layout, whose root is a
 * NormalAudioRecordLayout. The inflate overloads create the tree and delegate to bind. bind casts
 * the root, then looks up ten child views by ID. If any is missing, it throws naming that ID;
 * otherwise it builds the object through the private constructor. The root is stored twice: once
 * as rootView for getRoot, and once as the public audioLayout field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.audio.record.NormalAudioRecordLayout;
import com.evredor.view.BallLoadingView;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutKidWordAudioRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as audioLayout.
   */
  @NonNull
  private final NormalAudioRecordLayout rootView;

  /**
   * The root itself, not a child found by ID, so it has no lookup or null check in bind.
   */
  @NonNull
  public final NormalAudioRecordLayout audioLayout;

  @NonNull
  public final BallLoadingView ballView;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final FrameLayout frScore;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgMask;

  @NonNull
  public final LineWaveVoiceView lineVoiceView;

  @NonNull
  public final LinearLayout llRecordContainer;

  @NonNull
  public final LinearLayout llWave;

  /**
   * A platform Chronometer; this class only finds it and never starts or stops it.
   */
  @NonNull
  public final Chronometer timer;

  @NonNull
  public final LineWaveRecordView waveView;

  private LayoutKidWordAudioRecordBinding(@NonNull NormalAudioRecordLayout rootView,
      @NonNull NormalAudioRecordLayout audioLayout, @NonNull BallLoadingView ballView,
      @NonNull ImageView btnRecord, @NonNull FrameLayout frScore,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgMask,
      @NonNull LineWaveVoiceView lineVoiceView, @NonNull LinearLayout llRecordContainer,
      @NonNull LinearLayout llWave, @NonNull Chronometer timer,
      @NonNull LineWaveRecordView waveView) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.ballView = ballView;
    this.btnRecord = btnRecord;
    this.frScore = frScore;
    this.imgAvatar = imgAvatar;
    this.imgMask = imgMask;
    this.lineVoiceView = lineVoiceView;
    this.llRecordContainer = llRecordContainer;
    this.llWave = llWave;
    this.timer = timer;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public NormalAudioRecordLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKidWordAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKidWordAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the NormalAudioRecordLayout root that bind expects
    // instead of parent.
    View root = inflater.inflate(R.layout.layout_kid_word_audio_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to NormalAudioRecordLayout before any lookup, so a wrong root type throws
   * ClassCastException before id is ever set. Child lookups then use findViewById on that root.
   */
  @NonNull
  public static LayoutKidWordAudioRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    NormalAudioRecordLayout audioLayout = (NormalAudioRecordLayout) rootView;

    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the ID of the first missing view
      // for the message below.
      id = R.id.ball_view;
      BallLoadingView ballView = rootView.findViewById(id);
      if (ballView == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.fr_score;
      FrameLayout frScore = rootView.findViewById(id);
      if (frScore == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_mask;
      CircleImageView imgMask = rootView.findViewById(id);
      if (imgMask == null) {
        break missingId;
      }

      id = R.id.line_voice_view;
      LineWaveVoiceView lineVoiceView = rootView.findViewById(id);
      if (lineVoiceView == null) {
        break missingId;
      }

      id = R.id.ll_record_container;
      LinearLayout llRecordContainer = rootView.findViewById(id);
      if (llRecordContainer == null) {
        break missingId;
      }

      id = R.id.ll_wave;
      LinearLayout llWave = rootView.findViewById(id);
      if (llWave == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.wave_view;
      LineWaveRecordView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // rootView is cast again here and passed as the root; audioLayout is the same reference.
      return new LayoutKidWordAudioRecordBinding((NormalAudioRecordLayout) rootView, audioLayout,
          ballView, btnRecord, frScore, imgAvatar, imgMask, lineVoiceView, llRecordContainer,
          llWave, timer, waveView);
    }
    // Reached only through a break, so id always holds an assigned ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
