/*
 * Binds the item_fill_blank_word_non_latin_anawer layout to typed fields, with the same structure
 * as the Latin answer binding: a LinearLayout root reused as item, plus a divider and tv_word
 * found by ID. inflate produces the tree and bind checks the divider first, then tv_word,
 * returning a binding only when both exist.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.view.TYTextView;

public final class ItemFillBlankWordNonLatinAnawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TYTextView tvWord;

  private ItemFillBlankWordNonLatinAnawerBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull LinearLayout item, @NonNull TYTextView tvWord) {
    this.rootView = rootView;
    this.divider = divider;
    this.item = item;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillBlankWordNonLatinAnawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillBlankWordNonLatinAnawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout root itself and still
    // applies the parent's layout params; attaching happens afterwards only on request, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fill_blank_word_non_latin_anawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillBlankWordNonLatinAnawerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. For example, if the divider is found but tv_word is
    // not, the break leaves id as R.id.tv_word and the message names tv_word.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tv_word;
      TYTextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemFillBlankWordNonLatinAnawerBinding((LinearLayout) rootView, divider, item,
          tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
