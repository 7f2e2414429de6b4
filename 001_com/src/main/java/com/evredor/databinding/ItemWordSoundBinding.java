/*
 * Binds the item_word_sound layout: a LinearLayout root containing a DictAudioPlayView (rlpPlay)
 * and the TextView tvPhoneticSymbol. inflate creates the tree and hands it to bind. bind resolves
 * both children by ID and either returns the binding or throws with the resource name of the first
 * child it could not find.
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

public final class ItemWordSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById's generic result is assigned to this project type, so the view under rlp_play
   * must be a DictAudioPlayView or a subclass. Otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final DictAudioPlayView rlpPlay;

  @NonNull
  public final TextView tvPhoneticSymbol;

  private ItemWordSoundBinding(@NonNull LinearLayout rootView,
      @NonNull DictAudioPlayView rlpPlay, @NonNull TextView tvPhoneticSymbol) {
    this.rootView = rootView;
    this.rlpPlay = rlpPlay;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A true attachToParent adds the view explicitly and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_word_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordSoundBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a null result breaks out with that ID still in id. rlp_play
    // is searched first, so if both views are missing the message names rlp_play.
    missingId: {
      id = R.id.rlp_play;
      DictAudioPlayView rlpPlay = rootView.findViewById(id);
      if (rlpPlay == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_symbol;
      TextView tvPhoneticSymbol = rootView.findViewById(id);
      if (tvPhoneticSymbol == null) {
        break missingId;
      }

      return new ItemWordSoundBinding((LinearLayout) rootView, rlpPlay, tvPhoneticSymbol);
    }
    // getResourceName converts the failing ID into a readable "package:id/name" string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
