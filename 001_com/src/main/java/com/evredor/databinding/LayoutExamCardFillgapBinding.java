/*
 * Binds an exam card layout whose QMUILinearLayout root holds a single ExamFillgapView. Either
 * inflate overload inflates the layout and forwards the root to bind. bind finds the fill-gap view
 * by id and throws a NullPointerException naming the id when it is absent, so the fillgap field is
 * never null.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.exam.widget.form.ExamFillgapView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class LayoutExamCardFillgapBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ExamFillgapView fillgap;

  private LayoutExamCardFillgapBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ExamFillgapView fillgap) {
    this.rootView = rootView;
    this.fillgap = fillgap;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamCardFillgapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamCardFillgapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so the view is added to parent at most once and
    // only when asked.
    View root = inflater.inflate(R.layout.layout_exam_card_fillgap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamCardFillgapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fillgap;
      ExamFillgapView fillgap = rootView.findViewById(id);
      if (fillgap == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout; any other root type fails this cast.
      return new LayoutExamCardFillgapBinding((QMUILinearLayout) rootView, fillgap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
