/*
 * Binds the item_exam_make_sentence_answer layout, whose RelativeLayout root is exposed both by
 * getRoot() and as item. The layout also holds a plain View named line and a TextView. Both
 * inflate overloads inflate the layout and pass its root to bind. bind casts the root first, then
 * finds line and tv_word in order, throwing a NullPointerException with the first missing id's
 * name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemExamMakeSentenceAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvWord;

  private ItemExamMakeSentenceAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull View line, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.item = item;
    this.line = line;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamMakeSentenceAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamMakeSentenceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the RelativeLayout that bind casts to item, not
    // parent.
    View root = inflater.inflate(R.layout.item_exam_make_sentence_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamMakeSentenceAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout item = (RelativeLayout) rootView;

    int id;
    // item was taken from rootView directly, so a non-RelativeLayout root fails with
    // ClassCastException before either lookup.
    missingId: {
      id = R.id.line;
      // line is kept as a plain View, so any view class with this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemExamMakeSentenceAnswerBinding((RelativeLayout) rootView, item, line, tvWord);
    }
    // If line is missing, tv_word is not checked, and the message names line's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
