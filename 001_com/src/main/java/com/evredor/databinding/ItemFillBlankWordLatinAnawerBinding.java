/*
 * Binds the item_fill_blank_word_latin_anawer layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by ID and either returns a binding
 * holding them or throws, naming the first ID it could not find. The root LinearLayout itself
 * serves as the item field, so only the divider and tv_word are searched for.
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

public final class ItemFillBlankWordLatinAnawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TYTextView tvWord;

  private ItemFillBlankWordLatinAnawerBinding(@NonNull LinearLayout rootView,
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
  public static ItemFillBlankWordLatinAnawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillBlankWordLatinAnawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // layout's own root, not the parent, is returned; when attachToParent is true the parent must
    // then be non-null for addView.
    View root = inflater.inflate(R.layout.item_fill_blank_word_latin_anawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillBlankWordLatinAnawerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so leaving this block by break leaves it holding the exact
    // view ID that was absent, and the exception below names that view.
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

      return new ItemFillBlankWordLatinAnawerBinding((LinearLayout) rootView, divider, item,
          tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
