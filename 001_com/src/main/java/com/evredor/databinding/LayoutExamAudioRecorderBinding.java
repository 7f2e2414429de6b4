/*
 * Binds the layout_exam_audio_recorder tree: a LinearLayout root and thirteen required children,
 * among them recorder controls, a Chronometer, a LineWaveRecordView and text views. Both inflate
 * overloads inflate the layout and pass it to bind. bind assigns the root to audioRecorder, then
 * looks up the other views by ID in a fixed order, stopping at the first one it cannot find. The
 * constructor is private, so every instance comes from bind with all fields set. Callers keep the
 * binding and read its public final fields instead of calling findViewById again.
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
import com.evredor.course.ui.view.recorder.IatLoadingView;
import com.evredor.view.LineWaveRecordView;

public final class LayoutExamAudioRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout audioRecorder;

  @NonNull
  public final IatLoadingView iatLoadingView;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgTrans;

  @NonNull
  public final LinearLayout llRecording;

  @NonNull
  public final ImageView recorderButton;

  @NonNull
  public final LineWaveRecordView recorderWaveView;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLimitTime;

  @NonNull
  public final TextView tvRecorder;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvTrans;

  /**
   * Only bind calls this. Every child argument has passed a null check and the remaining two are
   * the root, so no field can be null.
   */
  private LayoutExamAudioRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioRecorder, @NonNull IatLoadingView iatLoadingView,
      @NonNull ImageView imgFinish, @NonNull ImageView imgTrans,
      @NonNull LinearLayout llRecording, @NonNull ImageView recorderButton,
      @NonNull LineWaveRecordView recorderWaveView, @NonNull Chronometer timer,
      @NonNull TextView tvCurTime, @NonNull TextView tvFinish, @NonNull TextView tvLimitTime,
      @NonNull TextView tvRecorder, @NonNull TextView tvRecording, @NonNull TextView tvTrans) {
    this.rootView = rootView;
    this.audioRecorder = audioRecorder;
    this.iatLoadingView = iatLoadingView;
    this.imgFinish = imgFinish;
    this.imgTrans = imgTrans;
    this.llRecording = llRecording;
    this.recorderButton = recorderButton;
    this.recorderWaveView = recorderWaveView;
    this.timer = timer;
    this.tvCurTime = tvCurTime;
    this.tvFinish = tvFinish;
    this.tvLimitTime = tvLimitTime;
    this.tvRecorder = tvRecorder;
    this.tvRecording = tvRecording;
    this.tvTrans = tvTrans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent affects only the root's layout params; the inflated view
    // is not added to it.
    View root = inflater.inflate(R.layout.layout_exam_audio_recorder, parent, false);
    // When this is true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamAudioRecorderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout audioRecorder = (LinearLayout) rootView;

      // findViewById searches the root and its descendants. Because its result is generic, an ID
      // bound to a view of another type fails here with ClassCastException, not at the null check.
      id = R.id.iatLoadingView;
      IatLoadingView iatLoadingView = rootView.findViewById(id);
      if (iatLoadingView == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.imgTrans;
      ImageView imgTrans = rootView.findViewById(id);
      if (imgTrans == null) {
        break missingId;
      }

      id = R.id.llRecording;
      LinearLayout llRecording = rootView.findViewById(id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.recorderButton;
      ImageView recorderButton = rootView.findViewById(id);
      if (recorderButton == null) {
        break missingId;
      }

      id = R.id.recorderWaveView;
      LineWaveRecordView recorderWaveView = rootView.findViewById(id);
      if (recorderWaveView == null) {
        break missingId;
      }

      id = R.id.timer;
      // An ID that resolves to something other than a Chronometer fails at this assignment, the
      // same way as every other typed lookup.
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvCurTime;
      TextView tvCurTime = rootView.findViewById(id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvLimitTime;
      TextView tvLimitTime = rootView.findViewById(id);
      if (tvLimitTime == null) {
        break missingId;
      }

      id = R.id.tvRecorder;
      TextView tvRecorder = rootView.findViewById(id);
      if (tvRecorder == null) {
        break missingId;
      }

      id = R.id.tvRecording;
      TextView tvRecording = rootView.findViewById(id);
      if (tvRecording == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several share the types
      // TextView or ImageView, so a swap would compile and silently cross the fields.
      return new LayoutExamAudioRecorderBinding((LinearLayout) rootView, audioRecorder,
          iatLoadingView, imgFinish, imgTrans, llRecording, recorderButton, recorderWaveView,
          timer, tvCurTime, tvFinish, tvLimitTime, tvRecorder, tvRecording, tvTrans);
    }
    // Lookups stop at the first miss, so only one ID is reported. If imgTrans and timer were both
    // absent, the message would name only imgTrans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
