/*
 * Binds a recorder layout whose root is a LinearLayout, collecting a player, a score view, a
 * record button, a container, a wave view, a chronometer and a tip text. The root itself doubles
 * as audioLayout, so that field and getRoot return the same object. The inflate overloads build
 * the tree and call bind. bind checks each of the other seven views in declaration order and
 * throws a NullPointerException naming the first that is missing, so every field of a returned
 * binding is non-null.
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
import com.evredor.component.recorder.common.IatScoreView;
import com.evredor.course.ui.view.CircleLinePlayer;
import com.evredor.view.LineWaveRecordView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class LayoutIatCommonRecorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final CircleLinePlayer circleLinePlayer;

  @NonNull
  public final IatScoreView iatScoreView;

  @NonNull
  public final CircleImageView recorderButton;

  @NonNull
  public final LinearLayout recorderContainer;

  @NonNull
  public final LineWaveRecordView recorderWaveView;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvTip;

  private LayoutIatCommonRecorderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioLayout, @NonNull CircleLinePlayer circleLinePlayer,
      @NonNull IatScoreView iatScoreView, @NonNull CircleImageView recorderButton,
      @NonNull LinearLayout recorderContainer, @NonNull LineWaveRecordView recorderWaveView,
      @NonNull Chronometer timer, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.circleLinePlayer = circleLinePlayer;
    this.iatScoreView = iatScoreView;
    this.recorderButton = recorderButton;
    this.recorderContainer = recorderContainer;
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
  public static LayoutIatCommonRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIatCommonRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; it is attached below when requested, so a null
    // parent combined with attachToParent true cannot succeed.
    View root = inflater.inflate(R.layout.layout_iat_common_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIatCommonRecorderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read only after a break, so the error names exactly
    // the view that failed and never an earlier, successful one.
    missingId: {
      // audioLayout is the root view, not a child, so it needs no lookup. This cast runs before
      // any child is searched, so a root of the wrong type throws ClassCastException before any
      // missing-view check.
      LinearLayout audioLayout = (LinearLayout) rootView;

      // Lookups go circleLinePlayer, iatScoreView, recorderButton, recorderContainer,
      // recorderWaveView, timer, tvTip. With only timer absent, the first five succeed and id ends
      // as R.id.timer.
      id = R.id.circleLinePlayer;
      CircleLinePlayer circleLinePlayer = rootView.findViewById(id);
      if (circleLinePlayer == null) {
        break missingId;
      }

      id = R.id.iatScoreView;
      IatScoreView iatScoreView = rootView.findViewById(id);
      if (iatScoreView == null) {
        break missingId;
      }

      id = R.id.recorderButton;
      CircleImageView recorderButton = rootView.findViewById(id);
      if (recorderButton == null) {
        break missingId;
      }

      id = R.id.recorderContainer;
      LinearLayout recorderContainer = rootView.findViewById(id);
      if (recorderContainer == null) {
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

      // rootView and audioLayout are the same instance, passed twice so that both the root getter
      // and the named field reach it.
      return new LayoutIatCommonRecorderBinding((LinearLayout) rootView, audioLayout,
          circleLinePlayer, iatScoreView, recorderButton, recorderContainer, recorderWaveView, timer,
          tvTip);
    }
    // Reached only through a break, at which point id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
