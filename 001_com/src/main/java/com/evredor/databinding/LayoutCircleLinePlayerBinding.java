/*
 * Wraps the circle line player layout, whose only view is a LineWaveVoiceView that serves both as
 * root and as lineVoiceView. Both inflate methods produce that view and pass it to bind, which
 * checks it for null and casts it without any id lookups.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.LineWaveVoiceView;

public final class LayoutCircleLinePlayerBinding implements ViewBinding {
  @NonNull
  private final LineWaveVoiceView rootView;

  @NonNull
  public final LineWaveVoiceView lineVoiceView;

  private LayoutCircleLinePlayerBinding(@NonNull LineWaveVoiceView rootView,
      @NonNull LineWaveVoiceView lineVoiceView) {
    this.rootView = rootView;
    this.lineVoiceView = lineVoiceView;
  }

  @Override
  @NonNull
  public LineWaveVoiceView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleLinePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircleLinePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below attaches the wave view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_circle_line_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleLinePlayerBinding bind(@NonNull View rootView) {
    // With no lookup to fail first, a null root is rejected here with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a LineWaveVoiceView, otherwise this cast throws ClassCastException.
    LineWaveVoiceView lineVoiceView = (LineWaveVoiceView) rootView;

    return new LayoutCircleLinePlayerBinding((LineWaveVoiceView) rootView, lineVoiceView);
  }
}
