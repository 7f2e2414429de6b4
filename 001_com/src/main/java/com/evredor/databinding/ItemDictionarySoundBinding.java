/*
 * Binds the item_dictionary_sound layout to typed fields: a LinearLayout root with a
 * CircleImageView from the hdodenhof circleimageview library, a DictAudioPlayView and a TextView.
 * inflate creates the tree and calls bind. bind resolves img_avatar, rlp_play and
 * tv_phonetic_symbol in that order and throws a NullPointerException naming the first id it cannot
 * find. A returned binding therefore has all three children present.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDictionarySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final DictAudioPlayView rlpPlay;

  @NonNull
  public final TextView tvPhoneticSymbol;

  private ItemDictionarySoundBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull DictAudioPlayView rlpPlay,
      @NonNull TextView tvPhoneticSymbol) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.rlpPlay = rlpPlay;
    this.tvPhoneticSymbol = tvPhoneticSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionarySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionarySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can create matching layout params, while attachToRoot false
    // keeps the view detached. The optional add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionarySoundBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // findViewById is generic, so each result is assigned straight to its field type; a view
      // with the right id but another class fails with ClassCastException.
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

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

      return new ItemDictionarySoundBinding((LinearLayout) rootView, imgAvatar, rlpPlay,
          tvPhoneticSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
