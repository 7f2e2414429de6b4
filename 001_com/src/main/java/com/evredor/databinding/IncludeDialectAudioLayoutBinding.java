/*
 * Wraps an inflated dialect audio layout and holds typed references to its image, linear layout,
 * chronometer, text and custom waveform child views. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each required child by id and builds the object only when every lookup succeeds.
 * The root itself serves as the audio layout, so getRoot and audioLayout return the same object.
 * If a child is missing, binding stops with a NullPointerException that names the first id it
 * could not find.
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
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.LineWaveVoiceView;
import com.evredor.view.feed.dialect.FeedDialectAudioLayout;

public final class IncludeDialectAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final FeedDialectAudioLayout rootView;

  @NonNull
  public final FeedDialectAudioLayout audioLayout;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final LineWaveVoiceView lineVoiceView;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llWave;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWaveTip;

  @NonNull
  public final LineWaveRecordView waveView;

  /**
   * The constructor is private, so instances come only from bind, which passes a view only after
   * finding it non-null.
   */
  private IncludeDialectAudioLayoutBinding(@NonNull FeedDialectAudioLayout rootView,
      @NonNull FeedDialectAudioLayout audioLayout, @NonNull ImageView btnRecord,
      @NonNull LineWaveVoiceView lineVoiceView, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llWave, @NonNull LinearLayout rlContainer,
      @NonNull Chronometer timer, @NonNull TextView tvTip, @NonNull TextView tvWaveTip,
      @NonNull LineWaveRecordView waveView) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.btnRecord = btnRecord;
    this.lineVoiceView = lineVoiceView;
    this.llRecord = llRecord;
    this.llWave = llWave;
    this.rlContainer = rlContainer;
    this.timer = timer;
    this.tvTip = tvTip;
    this.tvWaveTip = tvWaveTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public FeedDialectAudioLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialectAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialectAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a given parent supply layout params without attaching the view, and
    // the attach is then done explicitly below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_dialect_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialectAudioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // The root is cast directly rather than looked up. A root that is not a
      // FeedDialectAudioLayout therefore fails with a ClassCastException before any child is
      // checked.
      FeedDialectAudioLayout audioLayout = (FeedDialectAudioLayout) rootView;

      id = R.id.btn_record;
      // findViewById searches the root and its descendants and returns the first match, or null
      // when no view carries the id.
      ImageView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.line_voice_view;
      LineWaveVoiceView lineVoiceView = rootView.findViewById(id);
      if (lineVoiceView == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_wave;
      LinearLayout llWave = rootView.findViewById(id);
      if (llWave == null) {
        break missingId;
      }

      id = R.id.rl_container;
      LinearLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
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

      // Reached only when all nine child lookups have returned non-null views.
      return new IncludeDialectAudioLayoutBinding((FeedDialectAudioLayout) rootView, audioLayout,
          btnRecord, lineVoiceView, llRecord, llWave, rlContainer, timer, tvTip, tvWaveTip,
          waveView);
    }
    // id still holds the last lookup tried, which is the one that returned null. For example, if
    // btn_record is found but line_voice_view is not, the message names line_voice_view in its
    // full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
