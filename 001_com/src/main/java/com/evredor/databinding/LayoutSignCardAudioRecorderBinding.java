/*
 * Binds the sign card audio recorder layout to typed fields for its loading view, record button,
 * wave view, Chronometer timer and tip text. inflate builds the tree from resources and passes it
 * to bind, and bind can also be called on a tree that already exists. The LinearLayout root is
 * exposed both through getRoot() and as audioRecorder. bind checks the other five views by ID in a
 * fixed order and throws on the first one missing, so every field of a returned binding is
 * non-null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.recorder.IatLoadingView;
import com.evredor.view.LineWaveRecordView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSignCardAudioRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioRecorder;

  @NonNull
  public final IatLoadingView iatLoadingView;

  @NonNull
  public final CircleImageView recorderButton;

  @NonNull
  public final LineWaveRecordView recorderWaveView;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvTip;

  private LayoutSignCardAudioRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioRecorder, @NonNull IatLoadingView iatLoadingView,
      @NonNull CircleImageView recorderButton, @NonNull LineWaveRecordView recorderWaveView,
      @NonNull Chronometer timer, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.audioRecorder = audioRecorder;
    this.iatLoadingView = iatLoadingView;
    this.recorderButton = recorderButton;
    this.recorderWaveView = recorderWaveView;
    this.timer = timer;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignCardAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the root layout parameters from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignCardAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters; addView attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sign_card_audio_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignCardAudioRecorderBinding bind(@NonNull View rootView) {
    // The root layout itself is the audioRecorder view.
    LinearLayout audioRecorder = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing view can be reported.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id naming the missing view
      // for the message built below.
      id = R.id.iatLoadingView;
      IatLoadingView iatLoadingView = rootView.findViewById(id);
      if (iatLoadingView == null) {
        break missingId;
      }

      id = R.id.recorderButton;
      CircleImageView recorderButton = rootView.findViewById(id);
      if (recorderButton == null) {
        break missingId;
      }

      id = R.id.recorderWaveView;
      LineWaveRecordView recorderWaveView = rootView.findViewById(id);
      if (recorderWaveView == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as audioRecorder, so getRoot() and audioRecorder
      // return the same view.
      return new LayoutSignCardAudioRecorderBinding((LinearLayout) rootView, audioRecorder,
          iatLoadingView, recorderButton, recorderWaveView, timer, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
