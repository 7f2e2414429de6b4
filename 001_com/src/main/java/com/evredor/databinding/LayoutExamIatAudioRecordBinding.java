/*
 * Binds the IAT audio-record exam layout, whose root is an ExamIatAudioRecordLayout. It holds a
 * loading ball, a record image, two LinearLayout containers, a Chronometer timer, a countdown
 * TextView and a wave view. Inflation forwards the root to bind, which resolves the seven children
 * by id in a fixed order and throws on the first one missing. The audioLayout field is the root
 * itself, so audioLayout and getRoot() are the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.exam.widget.audio.ExamIatAudioRecordLayout;
import com.evredor.view.BallLoadingView;
import com.evredor.view.LineWaveRecordView;

public final class LayoutExamIatAudioRecordBinding implements ViewBinding {
  @NonNull
  private final ExamIatAudioRecordLayout rootView;

  @NonNull
  public final ExamIatAudioRecordLayout audioLayout;

  @NonNull
  public final BallLoadingView ballView;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final LinearLayout llRecordContainer;

  @NonNull
  public final LinearLayout llWave;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final LineWaveRecordView waveView;

  private LayoutExamIatAudioRecordBinding(@NonNull ExamIatAudioRecordLayout rootView,
      @NonNull ExamIatAudioRecordLayout audioLayout, @NonNull BallLoadingView ballView,
      @NonNull ImageView imgRecord, @NonNull LinearLayout llRecordContainer,
      @NonNull LinearLayout llWave, @NonNull Chronometer timer, @NonNull TextView tvCountDown,
      @NonNull LineWaveRecordView waveView) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.ballView = ballView;
    this.imgRecord = imgRecord;
    this.llRecordContainer = llRecordContainer;
    this.llWave = llWave;
    this.timer = timer;
    this.tvCountDown = tvCountDown;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ExamIatAudioRecordLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamIatAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamIatAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only shapes the layout params. The addView below attaches the
    // root when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_exam_iat_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamIatAudioRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // audioLayout comes from casting the root, not from a lookup, so it has no null check. The
      // cast throws ClassCastException if the root is a different type.
      ExamIatAudioRecordLayout audioLayout = (ExamIatAudioRecordLayout) rootView;

      // Lookups run in the order ball_view, img_record, ll_record_container, ll_wave, timer,
      // tv_count_down, wave_view, and id keeps the latest one. For example, if ball_view and
      // img_record are found but ll_record_container is not, the message names ll_record_container
      // and the later ids are never checked.
      id = R.id.ball_view;
      BallLoadingView ballView = rootView.findViewById(id);
      if (ballView == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView imgRecord = rootView.findViewById(id);
      if (imgRecord == null) {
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

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.wave_view;
      LineWaveRecordView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is passed twice, once as rootView and once as
      // audioLayout.
      return new LayoutExamIatAudioRecordBinding((ExamIatAudioRecordLayout) rootView, audioLayout,
          ballView, imgRecord, llRecordContainer, llWave, timer, tvCountDown, waveView);
    }
    // The message only ever reports one missing id, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
