/*
 * Holds the indicator_view and tv_word views of the item_spell_answer layout. inflate creates a
 * LinearLayout root, attaches it only on request and calls bind. bind finds the indicator first
 * and then the word text, and throws a NullPointerException naming the first ID it cannot find.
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

public final class ItemSpellAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView tvWord;

  private ItemSpellAnswerBinding(@NonNull LinearLayout rootView, @NonNull View indicatorView,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpellAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpellAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the call return the inflated root for bind. Attaching is done
    // afterwards, by hand.
    View root = inflater.inflate(R.layout.item_spell_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpellAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // indicator_view is typed as View, so any view type under that ID is accepted. Only its
      // absence stops binding.
      id = R.id.indicator_view;
      View indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // The root cast is unchecked, so a non-LinearLayout root throws ClassCastException.
      return new ItemSpellAnswerBinding((LinearLayout) rootView, indicatorView, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
