/*
 * Binds the item_study_sound layout, a LinearLayout row holding a DictAudioPlayView, a
 * CircleImageView, an ImageView, an inner LinearLayout and two TextViews. The inflate overloads
 * build the tree from the layout resource and pass it to bind, which looks up the six children one
 * by one. The holder is built only when all six are present. The first absent id ends the search
 * and is reported by name in a NullPointerException.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.dictionary.ui.view.player.DictAudioPlayView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStudySoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictAudioPlayView audioPlayer;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Resolved by an id lookup like the other children, so a missing ll_sound fails bind rather than
   * falling back to the root.
   */
  @NonNull
  public final LinearLayout llSound;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemStudySoundBinding(@NonNull LinearLayout rootView,
      @NonNull DictAudioPlayView audioPlayer, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imgCheck, @NonNull LinearLayout llSound, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.imgAvatar = imgAvatar;
    this.imgCheck = imgCheck;
    this.llSound = llSound;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_sound, parent, false);
    if (attachToParent) {
      // Adding after inflation attaches the view while still returning the inflated root to bind
      // rather than the parent; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudySoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById is generic, so each lookup is typed by the variable it is assigned to; a view
      // with the right id but a different class fails with a ClassCastException rather than taking
      // the break.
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

      id = R.id.img_check;
      ImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = rootView.findViewById(id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All six references are non-null here, matching the @NonNull fields.
      return new ItemStudySoundBinding((LinearLayout) rootView, audioPlayer, imgAvatar, imgCheck,
          llSound, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
