/*
 * Binds the listen-for-answer exam card: a QMUILinearLayout root holding one
 * ExamListenForAnswerView in the answers field. Inflation funnels into bind, which locates that
 * view by id beneath the root. If the lookup fails, bind raises a NullPointerException carrying
 * the resource name, so a binding exists only when the view is present.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.exam.widget.form.ExamListenForAnswerView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class LayoutExamCardListenForAnswerBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ExamListenForAnswerView answers;

  private LayoutExamCardListenForAnswerBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ExamListenForAnswerView answers) {
    this.rootView = rootView;
    this.answers = answers;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamCardListenForAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller places getRoot() into a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamCardListenForAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_card_listen_for_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamCardListenForAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answers;
      // findViewById searches the root and its descendants and returns null rather than throwing
      // when nothing matches, which is why the null check follows.
      ExamListenForAnswerView answers = rootView.findViewById(id);
      if (answers == null) {
        break missingId;
      }

      return new LayoutExamCardListenForAnswerBinding((QMUILinearLayout) rootView, answers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
