/*
 * Binds the audio-record feed layout: inflate builds the view tree from layout_feed_audio_record,
 * and bind looks up eight required child views by ID and stores them in public final fields beside
 * the root. Both inflate overloads end in bind, so a binding exists only after every lookup has
 * succeeded. The first ID that finds nothing stops the remaining lookups and raises a
 * NullPointerException naming that ID. The root must itself be a FeedAudioRecordLayout, and it is
 * stored twice, as the private root and as audioLayout.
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
import com.evredor.view.feed.FeedAudioRecordLayout;

public final class LayoutFeedAudioRecordBinding implements ViewBinding {
  @NonNull
  private final FeedAudioRecordLayout rootView;

  /**
   * Same object as rootView, because bind passes the root cast to FeedAudioRecordLayout for both
   * arguments; it exposes the root publicly under its layout type.
   */
  @NonNull
  public final FeedAudioRecordLayout audioLayout;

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
  public final LineWaveRecordView waveView;

  /**
   * Private, so the only way to build a binding is through bind, which guarantees every argument
   * was found in the tree.
   */
  private LayoutFeedAudioRecordBinding(@NonNull FeedAudioRecordLayout rootView,
      @NonNull FeedAudioRecordLayout audioLayout, @NonNull ImageView btnRecord,
      @NonNull LineWaveVoiceView lineVoiceView, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llWave, @NonNull LinearLayout rlContainer, @NonNull Chronometer timer,
      @NonNull TextView tvTip, @NonNull LineWaveRecordView waveView) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.btnRecord = btnRecord;
    this.lineVoiceView = lineVoiceView;
    this.llRecord = llRecord;
    this.llWave = llWave;
    this.rlContainer = rlContainer;
    this.timer = timer;
    this.tvTip = tvTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public FeedAudioRecordLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from it. The root is added below only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedAudioRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the exception code. id always
    // holds the ID tried last, so the message names the first missing view.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails here with
      // ClassCastException rather than with the missing-ID error.
      FeedAudioRecordLayout audioLayout = (FeedAudioRecordLayout) rootView;

      id = R.id.btn_record;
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

      id = R.id.wave_view;
      LineWaveRecordView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      return new LayoutFeedAudioRecordBinding((FeedAudioRecordLayout) rootView, audioLayout,
          btnRecord, lineVoiceView, llRecord, llWave, rlContainer, timer, tvTip, waveView);
    }
    // getResourceName turns the int ID into its package:type/entry name. For example, if the
    // record button is absent, the message ends in id/btn_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
