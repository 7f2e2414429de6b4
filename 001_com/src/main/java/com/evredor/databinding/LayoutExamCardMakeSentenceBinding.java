/*
 * Binds the make-sentence exam card, a QMUILinearLayout root whose one child ExamMakeSentenceView
 * is exposed as makeSentence. Both inflate overloads inflate the layout and call bind. bind finds
 * that view by id and throws a NullPointerException naming the id if it cannot, so a returned
 * binding always has both views.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.exam.widget.form.ExamMakeSentenceView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class LayoutExamCardMakeSentenceBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final ExamMakeSentenceView makeSentence;

  private LayoutExamCardMakeSentenceBinding(@NonNull QMUILinearLayout rootView,
      @NonNull ExamMakeSentenceView makeSentence) {
    this.rootView = rootView;
    this.makeSentence = makeSentence;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamCardMakeSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamCardMakeSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the explicit addView below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.layout_exam_card_make_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamCardMakeSentenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is make_sentence while the field is makeSentence; the lookup goes by the
      // id, not the field name.
      id = R.id.make_sentence;
      ExamMakeSentenceView makeSentence = rootView.findViewById(id);
      if (makeSentence == null) {
        break missingId;
      }

      return new LayoutExamCardMakeSentenceBinding((QMUILinearLayout) rootView, makeSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
