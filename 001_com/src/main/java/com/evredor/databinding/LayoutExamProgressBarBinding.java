/*
 * Wraps layout_exam_progress_bar, whose root is itself the LineProgressBar, so getRoot and
 * pbProgress return the same view. inflate builds the view and passes it to bind, and bind only
 * casts it, with no lookup by id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.countdown.LineProgressBar;

/**
 * ViewBinding
 */
public final class LayoutExamProgressBarBinding implements ViewBinding {
  @NonNull
  private final LineProgressBar rootView;

  @NonNull
  public final LineProgressBar pbProgress;

  private LayoutExamProgressBarBinding(@NonNull LineProgressBar rootView,
      @NonNull LineProgressBar pbProgress) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public LineProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the bar itself; inflating with attach true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.layout_exam_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamProgressBarBinding bind(@NonNull View rootView) {
    // No findViewById call runs here to fail on null, and casting null succeeds, so without this
    // check a null root would reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the progress bar field; a root of any other type throws
    // ClassCastException.
    LineProgressBar pbProgress = (LineProgressBar) rootView;

    return new LayoutExamProgressBarBinding((LineProgressBar) rootView, pbProgress);
  }
}
