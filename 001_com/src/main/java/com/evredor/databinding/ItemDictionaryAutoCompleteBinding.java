/*
 * Binds the item_dictionary_auto_complete layout to typed fields; its root is a LinearLayout that
 * holds one TextView. The inflate overloads build the view tree and hand it to bind, and bind can
 * also be called on a tree that already exists. bind checks for the TextView by id and throws if
 * it is missing, so a returned instance never holds a null field.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemDictionaryAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvWord;

  private ItemDictionaryAutoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item, @NonNull TextView tvWord) {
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
  public static ItemDictionaryAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater give the root the parent's
    // layout params. The view is added afterwards only when attachToParent is true, and that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryAutoCompleteBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      return new ItemDictionaryAutoCompleteBinding((LinearLayout) rootView, item, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
