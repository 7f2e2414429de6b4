/*
 * Binds the item_fill_blank_word_non_latin_normal layout: the root LinearLayout is kept both as
 * rootView and as item, and tv_word is the single child looked up. bind returns the binding when
 * that child exists and otherwise throws an exception carrying its resource name.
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

public final class ItemFillBlankWordNonLatinNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TYTextView tvWord;

  private ItemFillBlankWordNonLatinNormalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item, @NonNull TYTextView tvWord) {
    this.rootView = rootView;
    this.item = item;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFillBlankWordNonLatinNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillBlankWordNonLatinNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the layout root; addView
    // runs only when attachToParent is true, so that flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fill_blank_word_non_latin_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillBlankWordNonLatinNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast requires a LinearLayout root and fails with ClassCastException before any ID
      // lookup if it is anything else.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tv_word;
      TYTextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemFillBlankWordNonLatinNormalBinding((LinearLayout) rootView, item, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
