/*
 * Binds the compare-card layout R.layout.item_compare_card, whose root is an
 * AspectRatioRelativeLayout holding an audio player, an avatar, a sound container and two text
 * views. The inflate overloads expand the layout and hand the root to bind. bind resolves the five
 * children by id before constructing the holder. References are final and set once. A missing id
 * aborts binding with a NullPointerException naming that id.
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
import com.evredor.component.view.AspectRatioRelativeLayout;
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCompareCardBinding implements ViewBinding {
  /**
   * Typed as AspectRatioRelativeLayout so getRoot returns the custom root class without a cast at
   * the call site.
   */
  @NonNull
  private final AspectRatioRelativeLayout rootView;

  @NonNull
  public final DictAudioPlayView audioPlayer;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * Declared and looked up as a LinearLayout. The cast in findViewById fails if the layout uses a
   * different type for rl_sound.
   */
  @NonNull
  public final LinearLayout rlSound;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvWord;

  private ItemCompareCardBinding(@NonNull AspectRatioRelativeLayout rootView,
      @NonNull DictAudioPlayView audioPlayer, @NonNull CircleImageView imgAvatar,
      @NonNull LinearLayout rlSound, @NonNull TextView tvLanguage, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.imgAvatar = imgAvatar;
    this.rlSound = rlSound;
    this.tvLanguage = tvLanguage;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public AspectRatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the card root, while attachment is left to the check
    // below.
    View root = inflater.inflate(R.layout.item_compare_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompareCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the absent view. If img_avatar
    // is missing, the message names img_avatar even though audioPlayer was found.
    missingId: {
      id = R.id.audioPlayer;
      DictAudioPlayView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.rl_sound;
      LinearLayout rlSound = rootView.findViewById(id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvWord;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // The root cast comes last, after every child is found.
      return new ItemCompareCardBinding((AspectRatioRelativeLayout) rootView, audioPlayer,
          imgAvatar, rlSound, tvLanguage, tvWord);
    }
    // Builds the error message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
