/*
 * Gives typed access to the views of the item_make_sentence_answer layout. An inflate overload
 * builds the tree, and bind casts the root to RelativeLayout, exposing it again as item, then
 * finds the line view and the answer text by id. Missing children end binding with a
 * NullPointerException that names the first absent id.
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

public final class ItemMakeSentenceAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout item;

  /**
   * Typed only as View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAnswer;

  private ItemMakeSentenceAnswerBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMakeSentenceAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeSentenceAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. It receives the view just below, and only when
    // attachToParent is true; a null parent in that case throws.
    View root = inflater.inflate(R.layout.item_make_sentence_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeSentenceAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is line, then tv_answer. For example, if only tv_answer is missing, the break
    // happens with id equal to R.id.tv_answer, after line was found.
    missingId: {
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemMakeSentenceAnswerBinding((RelativeLayout) rootView, item, line, tvAnswer);
    }
    // id holds the first id that was not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
