/*
 * Gives typed access to the views of the dictionary sentence content layout: an audio play view, a
 * label list and several text views under a LinearLayout root. Both inflate methods end in bind,
 * and bind can also be called on a root that was inflated elsewhere. bind looks up every view by
 * id in a fixed order and builds the instance only when all eight are found. Otherwise it throws a
 * NullPointerException that names the first missing view.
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
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;

public final class LayoutDictionarySentenceContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictAudioPlayView rlpPlay;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvCorpusCard;

  @NonNull
  public final TextView tvMultilingualCard;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView tvStudyCard;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvWordType;

  private LayoutDictionarySentenceContentBinding(@NonNull LinearLayout rootView,
      @NonNull DictAudioPlayView rlpPlay, @NonNull RecyclerView rvLabel,
      @NonNull TextView tvCorpusCard, @NonNull TextView tvMultilingualCard,
      @NonNull TextView tvSentence, @NonNull TextView tvStudyCard, @NonNull TextView tvTranslate,
      @NonNull TextView tvWordType) {
    this.rootView = rootView;
    this.rlpPlay = rlpPlay;
    this.rvLabel = rvLabel;
    this.tvCorpusCard = tvCorpusCard;
    this.tvMultilingualCard = tvMultilingualCard;
    this.tvSentence = tvSentence;
    this.tvStudyCard = tvStudyCard;
    this.tvTranslate = tvTranslate;
    this.tvWordType = tvWordType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDictionarySentenceContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDictionarySentenceContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Adding the view
    // is left to the check below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.layout_dictionary_sentence_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is used here. The
      // one-argument overload always passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDictionarySentenceContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run in the same order as the fields, and id is reassigned before each one. For
      // example, if rlp_play is found but rv_label is not, id still holds R.id.rv_label when the
      // block is left, and the six later text views are never looked up.
      id = R.id.rlp_play;
      DictAudioPlayView rlpPlay = (DictAudioPlayView) rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = (RecyclerView) rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_corpus_card;
      TextView tvCorpusCard = (TextView) rootView.findViewById(id);
      if (tvCorpusCard == null) {
        break missingId;
      }

      id = R.id.tv_multilingual_card;
      TextView tvMultilingualCard = (TextView) rootView.findViewById(id);
      if (tvMultilingualCard == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = (TextView) rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_study_card;
      TextView tvStudyCard = (TextView) rootView.findViewById(id);
      if (tvStudyCard == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = (TextView) rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_word_type;
      TextView tvWordType = (TextView) rootView.findViewById(id);
      if (tvWordType == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another type fails on this cast with a
      // ClassCastException after all eight views were found, and not with the missing-view
      // message.
      return new LayoutDictionarySentenceContentBinding((LinearLayout) rootView, rlpPlay, rvLabel,
          tvCorpusCard, tvMultilingualCard, tvSentence, tvStudyCard, tvTranslate, tvWordType);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view that failed, such as the tv_translate entry when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
