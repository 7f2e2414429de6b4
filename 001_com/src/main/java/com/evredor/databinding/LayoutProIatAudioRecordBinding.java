/*
 * Wraps the view tree of layout_pro_iat_audio_record and exposes its parts as typed, non-null
 * fields. Either inflate method builds the tree and passes its root to bind. bind checks that
 * every required child is present and then calls the private constructor, which only stores the
 * references. The root is itself the IatAudioRecordLayout, so getRoot and audioLayout both return
 * that same object.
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
import com.evredor.component.audio.record.IatAudioRecordLayout;
import com.evredor.view.BallLoadingView;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutProIatAudioRecordBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same object as audioLayout, because bind passes the root view
   * for both.
   */
  @NonNull
  private final IatAudioRecordLayout rootView;

  /**
   * This is the root view cast to its own type, not a child found by id, so it is never missing.
   */
  @NonNull
  public final IatAudioRecordLayout audioLayout;

  @NonNull
  public final BallLoadingView ballView;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final FrameLayout frScore;

  @NonNull
  public final FrameLayout frTip;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final CircleImageView imgMask;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LineWaveVoiceView lineVoiceView;

  @NonNull
  public final LinearLayout llRecordContainer;

  @NonNull
  public final LinearLayout llWave;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvScoreValue;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWaveTip;

  @NonNull
  public final LineWaveRecordView waveView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutProIatAudioRecordBinding(@NonNull IatAudioRecordLayout rootView,
      @NonNull IatAudioRecordLayout audioLayout, @NonNull BallLoadingView ballView,
      @NonNull ImageView btnRecord, @NonNull FrameLayout frScore, @NonNull FrameLayout frTip,
      @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgMask,
      @NonNull ImageView imgVip, @NonNull LineWaveVoiceView lineVoiceView,
      @NonNull LinearLayout llRecordContainer, @NonNull LinearLayout llWave,
      @NonNull Chronometer timer, @NonNull TextView tvResultTip, @NonNull TextView tvScoreValue,
      @NonNull TextView tvTip, @NonNull TextView tvWaveTip, @NonNull LineWaveRecordView waveView) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.ballView = ballView;
    this.btnRecord = btnRecord;
    this.frScore = frScore;
    this.frTip = frTip;
    this.imgAvatar = imgAvatar;
    this.imgMask = imgMask;
    this.imgVip = imgVip;
    this.lineVoiceView = lineVoiceView;
    this.llRecordContainer = llRecordContainer;
    this.llWave = llWave;
    this.timer = timer;
    this.tvResultTip = tvResultTip;
    this.tvScoreValue = tvScoreValue;
    this.tvTip = tvTip;
    this.tvWaveTip = tvWaveTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public IatAudioRecordLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProIatAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProIatAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. The attach
    // flag is false so that the call returns the new root and not the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.layout_pro_iat_audio_record, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProIatAudioRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. After a break, id holds the first id that was
    // not found, and the code after this block uses it to build the error.
    missingId: {
      // The cast runs before any lookup. A root that is not an IatAudioRecordLayout throws
      // ClassCastException rather than the missing-view exception.
      IatAudioRecordLayout audioLayout = (IatAudioRecordLayout) rootView;

      // The lookups run in this fixed order, so only the first gap is reported. For example, if
      // ball_view is found but btn_record is not, the message names btn_record even when later ids
      // are also absent.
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

      id = R.id.fr_tip;
      FrameLayout frTip = rootView.findViewById(id);
      if (frTip == null) {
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

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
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

      id = R.id.tv_result_tip;
      TextView tvResultTip = rootView.findViewById(id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tv_score_value;
      TextView tvScoreValue = rootView.findViewById(id);
      if (tvScoreValue == null) {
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

      // The root is passed twice, once as the private root and once as the public audioLayout
      // field.
      return new LayoutProIatAudioRecordBinding((IatAudioRecordLayout) rootView, audioLayout,
          ballView, btnRecord, frScore, frTip, imgAvatar, imgMask, imgVip, lineVoiceView,
          llRecordContainer, llWave, timer, tvResultTip, tvScoreValue, tvTip, tvWaveTip, waveView);
    }
    // getResourceName gives the full resource name of the missing id, so the message points to the
    // exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
