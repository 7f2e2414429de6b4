/*
 * Binds an inflated function panel whose root is a LinearLayout and holds typed references to its
 * ten descendant views. These are an audio reply layout, an image button, two custom waveform
 * views, three linear layouts, a RecyclerView, a chronometer and a text view. Inflation goes
 * through the layout resource and then bind, and bind resolves every child before the root is
 * cast. Binding either returns an object whose fields are all non-null or throws a
 * NullPointerException that names the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.LineWaveVoiceView;
import com.evredor.view.feed.FeedAudioReplyLayout;

public final class IncludeFuncLayoutBinding implements ViewBinding {
  /**
   * The root is distinct from audioLayout, which bind finds as a descendant rather than taking
   * from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedAudioReplyLayout audioLayout;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final LineWaveVoiceView lineVoiceView;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llWave;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LineWaveRecordView waveView;

  /**
   * The constructor is private, so only bind creates instances, and it passes no nulls.
   */
  private IncludeFuncLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FeedAudioReplyLayout audioLayout, @NonNull ImageView btnRecord,
      @NonNull LineWaveVoiceView lineVoiceView, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llWave, @NonNull RecyclerView recycler,
      @NonNull LinearLayout rlContainer, @NonNull Chronometer timer, @NonNull TextView tvTip,
      @NonNull LineWaveRecordView waveView) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.btnRecord = btnRecord;
    this.lineVoiceView = lineVoiceView;
    this.llRecord = llRecord;
    this.llWave = llWave;
    this.recycler = recycler;
    this.rlContainer = rlContainer;
    this.timer = timer;
    this.tvTip = tvTip;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The explicit addView below adds it to the parent when
    // asked, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.include_func_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFuncLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // The audio layout is found by id under the root, so a missing audio_layout is the first
      // failure reported.
      id = R.id.audio_layout;
      FeedAudioReplyLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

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

      id = R.id.recycler;
      // The lookup order sets which id the exception names when more than one view is absent. Here
      // recycler is checked after ll_wave and before rl_container.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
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

      // All ten lookups have succeeded at this point. The LinearLayout cast comes last, so a wrong
      // root type surfaces only after every child is present.
      return new IncludeFuncLayoutBinding((LinearLayout) rootView, audioLayout, btnRecord,
          lineVoiceView, llRecord, llWave, recycler, rlContainer, timer, tvTip, waveView);
    }
    // id is the one whose lookup just returned null, resolved to a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
