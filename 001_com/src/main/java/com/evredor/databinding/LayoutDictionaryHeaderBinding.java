/*
 * Binds a dictionary entry header with a LinearLayout root to eight child views: a divider, three
 * RecyclerViews for labels, sounds and translations, and four TextViews for the word and its
 * cards. Callers get an instance from either inflate overload or from bind on an existing view.
 * bind checks every id in field order and throws on the first one it cannot find. An instance
 * therefore never holds a null view, and the root must be a LinearLayout.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class LayoutDictionaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final RecyclerView rvTranslate;

  @NonNull
  public final TextView tvCorpusCard;

  @NonNull
  public final TextView tvMultilingualCard;

  @NonNull
  public final TextView tvStudyCard;

  @NonNull
  public final TextView tvWord;

  private LayoutDictionaryHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvSound,
      @NonNull RecyclerView rvTranslate, @NonNull TextView tvCorpusCard,
      @NonNull TextView tvMultilingualCard, @NonNull TextView tvStudyCard,
      @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvLabel = rvLabel;
    this.rvSound = rvSound;
    this.rvTranslate = rvTranslate;
    this.tvCorpusCard = tvCorpusCard;
    this.tvMultilingualCard = tvMultilingualCard;
    this.tvStudyCard = tvStudyCard;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the view comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root itself; attaching is done
    // separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dictionary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eight checks one exit. id holds the first missing view's id; for
    // example, a layout lacking tv_corpus_card and tv_word reports only tv_corpus_card.
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }
      RecyclerView rvLabel = rootView.findViewById(R.id.rv_label);
      if (rvLabel == null) {
        id = R.id.rv_label;
        break missingId;
      }
      RecyclerView rvSound = rootView.findViewById(R.id.rv_sound);
      if (rvSound == null) {
        id = R.id.rv_sound;
        break missingId;
      }
      RecyclerView rvTranslate = rootView.findViewById(R.id.rv_translate);
      if (rvTranslate == null) {
        id = R.id.rv_translate;
        break missingId;
      }
      TextView tvCorpusCard = rootView.findViewById(R.id.tv_corpus_card);
      if (tvCorpusCard == null) {
        id = R.id.tv_corpus_card;
        break missingId;
      }
      TextView tvMultilingualCard = rootView.findViewById(R.id.tv_multilingual_card);
      if (tvMultilingualCard == null) {
        id = R.id.tv_multilingual_card;
        break missingId;
      }
      TextView tvStudyCard = rootView.findViewById(R.id.tv_study_card);
      if (tvStudyCard == null) {
        id = R.id.tv_study_card;
        break missingId;
      }
      TextView tvWord = rootView.findViewById(R.id.tv_word);
      if (tvWord == null) {
        id = R.id.tv_word;
        break missingId;
      }
      // Reached only when all eight lookups succeeded. The cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutDictionaryHeaderBinding((LinearLayout) rootView, divider, rvLabel, rvSound,
          rvTranslate, tvCorpusCard, tvMultilingualCard, tvStudyCard, tvWord);
    }
    // The failing id is turned into its full package:type/entry resource name so the exception
    // text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
