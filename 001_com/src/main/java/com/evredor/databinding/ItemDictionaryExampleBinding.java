/*
 * Binds the item_dictionary_example layout to typed fields: a LinearLayout root with a divider, a
 * DictAudioPlayView and three TextViews. inflate creates the views from the layout and passes the
 * root to bind. bind finds each child by id in a fixed order and stops at the first absent one. A
 * missing child produces a NullPointerException naming that id, so callers get either a fully
 * filled binding or an exception, never a partial one.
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
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;

public final class ItemDictionaryExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final DictAudioPlayView rlpPlay;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvSource;

  private ItemDictionaryExampleBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull DictAudioPlayView rlpPlay, @NonNull TextView tvIndex, @NonNull TextView tvSentence,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.divider = divider;
    this.rlpPlay = rlpPlay;
    this.tvIndex = tvIndex;
    this.tvSentence = tvSentence;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create fitting layout params. attachToRoot stays
    // false and attaching happens below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_dictionary_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryExampleBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Example: if rlp_play is absent, id still holds R.id.rlp_play when the block is left, and
      // the exception text names that resource.
      id = R.id.rlp_play;
      DictAudioPlayView rlpPlay = rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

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

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDictionaryExampleBinding((LinearLayout) rootView, divider, rlpPlay, tvIndex,
          tvSentence, tvSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
