/*
 * Binds the item_dictionary_synonyms layout, a LinearLayout root with four TextViews, to typed
 * fields. inflate builds the tree and hands it to bind, which looks up tv_index, tv_sentence,
 * tv_translation and tv_translation_type in that order. The first missing id ends the labelled
 * block and its resource name goes into a NullPointerException, so a binding is returned only when
 * all four exist.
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

public final class ItemDictionarySynonymsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvTranslationType;

  private ItemDictionarySynonymsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndex,
      @NonNull TextView tvSentence, @NonNull TextView tvTranslation,
      @NonNull TextView tvTranslationType) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvSentence = tvSentence;
    this.tvTranslation = tvTranslation;
    this.tvTranslationType = tvTranslationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionarySynonymsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionarySynonymsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root is attached below when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_dictionary_synonyms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionarySynonymsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      // Example: with tv_index and tv_sentence present but tv_translation absent, id equals
      // R.id.tv_translation at the break and the message names that resource.
      id = R.id.tv_translation;
      TextView tvTranslation = rootView.findViewById(id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_translation_type;
      TextView tvTranslationType = rootView.findViewById(id);
      if (tvTranslationType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDictionarySynonymsBinding((LinearLayout) rootView, tvIndex, tvSentence,
          tvTranslation, tvTranslationType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
