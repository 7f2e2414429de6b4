/*
 * Wraps a layout rooted at a RelativeLayout with two required children, a plain View with ID line
 * and a TextView with ID tv_answer. Both inflate overloads end in bind, which checks line first
 * and then tv_answer and builds the wrapper only when both are found.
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

public final class ItemMakePhraseAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, cast to RelativeLayout; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAnswer;

  private ItemMakePhraseAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout item, @NonNull View line, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.item = item;
    this.line = line;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakePhraseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakePhraseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and never used for attaching here;
    // attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_make_phrase_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakePhraseAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    RelativeLayout item = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Reached only when line was found, so if tv_answer is missing too, id now names tv_answer
      // and the error reports only the first absent view in check order.
      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemMakePhraseAnswerBinding((RelativeLayout) rootView, item, line, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
