/*
 * Binds the item_dictionary_translate layout, a LinearLayout root with two TextViews, to typed
 * fields. inflate creates the tree and delegates to bind, which looks up tv_translate and then
 * tv_word_type and throws a NullPointerException naming the first one missing.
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

public final class ItemDictionaryTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWordType;

  private ItemDictionaryTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTranslate, @NonNull TextView tvWordType) {
    this.rootView = rootView;
    this.tvTranslate = tvTranslate;
    this.tvWordType = tvWordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without the view being added. Attaching follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_dictionary_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryTranslateBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only after tv_translate was found; if tv_word_type is absent, id holds
      // R.id.tv_word_type and the message names it.
      id = R.id.tv_word_type;
      TextView tvWordType = rootView.findViewById(id);
      if (tvWordType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemDictionaryTranslateBinding((LinearLayout) rootView, tvTranslate, tvWordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
