/*
 * Gives typed access to the views of the item_make_word_answer layout. An inflate overload builds
 * the tree, and bind casts the RelativeLayout root, exposing it again as item, then finds the line
 * view and the answer text by id. A binding is returned only when both lookups succeed.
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

public final class ItemMakeWordAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout item;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAnswer;

  private ItemMakeWordAnswerBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMakeWordAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeWordAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of inflate so the parent only shapes layout parameters. addView below
    // attaches the view when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_make_word_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeWordAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks line first, then tv_answer; if line is missing, tv_answer is never looked up and only
    // line is named.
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

      return new ItemMakeWordAnswerBinding((RelativeLayout) rootView, item, line, tvAnswer);
    }
    // id is the first id that was not found, resolved to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
