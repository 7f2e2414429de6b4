/*
 * Binds the audio-recording layout, whose root is itself a NormalAudioRecordLayout, to typed
 * fields for its record button, player, timer, wave display, tips and avatar images. inflate
 * builds the layout from its resource and hands the root to bind, and bind can also be called on a
 * tree that is already inflated. bind looks up twelve ids in a fixed order and returns an instance
 * only when every one is found. Otherwise it throws a NullPointerException naming the first absent
 * id. The fields are final and are assigned once, in the private constructor.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.audio.record.NormalAudioRecordLayout;
import com.evredor.course.ui.view.CircleLinePlayer;
import com.evredor.view.BallLoadingView;
import com.evredor.view.LineWaveRecordView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutProNormalAudioRecordBinding implements ViewBinding {
  @NonNull
  private final NormalAudioRecordLayout rootView;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by an id lookup, so it
   * is present whenever bind succeeds.
   */
  @NonNull
  public final NormalAudioRecordLayout audioLayout;

  @NonNull
  public final BallLoadingView ballView;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final CircleLinePlayer formAudioRecordPlayer;

  @NonNull
  public final FrameLayout frScore;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgMask;

  @NonNull
  public final LinearLayout llRecordContainer;

  @NonNull
  public final LinearLayout llWave;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWaveTip;

  @NonNull
  public final LineWaveRecordView waveView;

  private LayoutProNormalAudioRecordBinding(@NonNull NormalAudioRecordLayout rootView,
      @NonNull NormalAudioRecordLayout audioLayout, @NonNull BallLoadingView ballView,
      @NonNull ImageView btnRecord, @NonNull CircleLinePlayer formAudioRecordPlayer,
      @NonNull FrameLayout frScore, @NonNull CircleImageView imgAvatar,
      @NonNull CircleImageView imgMask, @NonNull LinearLayout llRecordContainer,
      @NonNull LinearLayout llWave, @NonNull Chronometer timer, @NonNull TextView tvTip,
      @NonNull TextView tvWaveTip, @NonNull LineWaveRecordView waveView) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.ballView = ballView;
    this.btnRecord = btnRecord;
    this.formAudioRecordPlayer = formAudioRecordPlayer;
    this.frScore = frScore;
    this.imgAvatar = imgAvatar;
    this.imgMask = imgMask;
    this.llRecordContainer = llRecordContainer;
    this.llWave = llWave;
    this.timer = timer;
    this.tvTip = tvTip;
    this.tvWaveTip = tvWaveTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public NormalAudioRecordLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProNormalAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build the root's layout params from, so the
    // container the root is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProNormalAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because false keeps the inflater from
    // attaching the root. Attaching happens in the next step, and a true flag with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_pro_normal_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProNormalAudioRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes before any lookup and has no null check. A root that is not a
      // NormalAudioRecordLayout throws ClassCastException here instead of reaching the missing-id
      // exception below.
      NormalAudioRecordLayout audioLayout = (NormalAudioRecordLayout) rootView;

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

      id = R.id.formAudioRecordPlayer;
      CircleLinePlayer formAudioRecordPlayer = rootView.findViewById(id);
      if (formAudioRecordPlayer == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wave_tip;
      TextView tvWaveTip = rootView.findViewById(id);
      if (tvWaveTip == null) {
        break missingId;
      }

      id = R.id.wave_view;
      LineWaveRecordView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as audioLayout, so both fields hold
      // the same object.
      return new LayoutProNormalAudioRecordBinding((NormalAudioRecordLayout) rootView, audioLayout,
          ballView, btnRecord, formAudioRecordPlayer, frScore, imgAvatar, imgMask,
          llRecordContainer, llWave, timer, tvTip, tvWaveTip, waveView);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the package:type/entry form used in the message. For example, if btn_record and timer
    // are both absent, the message names btn_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
