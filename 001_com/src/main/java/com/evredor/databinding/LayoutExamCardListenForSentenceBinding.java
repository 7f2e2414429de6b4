/*
 * Binds the listen-for-sentence exam card: a QMUILinearLayout root with one
 * ExamListenForSentenceView, kept in the field sentencs. Inflation passes the root to bind, which
 * looks the view up by id and throws a NullPointerException naming the resource when it is absent.
 * Otherwise bind builds the binding with the root cast to QMUILinearLayout.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.exam.widget.form.ExamListenForSentenceView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class LayoutExamCardListenForSentenceBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ExamListenForSentenceView sentencs;

  private LayoutExamCardListenForSentenceBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ExamListenForSentenceView sentencs) {
    this.rootView = rootView;
    this.sentencs = sentencs;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamCardListenForSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamCardListenForSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_card_listen_for_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamCardListenForSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so the failure path below can report which view was missing.
      id = R.id.sentencs;
      ExamListenForSentenceView sentencs = rootView.findViewById(id);
      if (sentencs == null) {
        break missingId;
      }

      // On success the labeled block is left by this return, skipping the throw.
      return new LayoutExamCardListenForSentenceBinding((QMUILinearLayout) rootView, sentencs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
