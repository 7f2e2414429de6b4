/*
 * Binds the item_fill_blank_word_latin_normal layout: inflate creates the tree and bind wraps it,
 * with the root LinearLayout doubling as the item field and tv_word as the only child looked up. A
 * missing tv_word ends in a NullPointerException naming its resource.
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

public final class ItemFillBlankWordLatinNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TYTextView tvWord;

  private ItemFillBlankWordLatinNormalBinding(@NonNull LinearLayout rootView,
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
  public static ItemFillBlankWordLatinNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFillBlankWordLatinNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the layout root is returned while still getting the
    // parent's layout params; it is added by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fill_blank_word_latin_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFillBlankWordLatinNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException before tv_word is
      // ever checked.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tv_word;
      TYTextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemFillBlankWordLatinNormalBinding((LinearLayout) rootView, item, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
