/*
 * Holds direct references to the views of the item_soundmate_list layout: an avatar, two praise
 * images, a voice play view and two text fields, all under a LinearLayout root. Both inflate
 * methods end in bind, and bind can also be called on a view that is already inflated. bind looks
 * up each required id in a fixed order and throws as soon as one is absent. The constructor is
 * private and is called only from bind, so every instance that is handed out holds six non-null
 * views.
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
import com.evredor.view.TinyLineRectPlayView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSoundmateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgPraise;

  @NonNull
  public final ImageView imgPraiseAnim;

  @NonNull
  public final TinyLineRectPlayView plPlayVoiceView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraiseNum;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has already
   * passed its null check.
   */
  private ItemSoundmateListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgPraise,
      @NonNull ImageView imgPraiseAnim, @NonNull TinyLineRectPlayView plPlayVoiceView,
      @NonNull TextView tvName, @NonNull TextView tvPraiseNum) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgPraise = imgPraise;
    this.imgPraiseAnim = imgPraiseAnim;
    this.plPlayVoiceView = plPlayVoiceView;
    this.tvName = tvName;
    this.tvPraiseNum = tvPraiseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundmateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to turn the root's layout_ attributes into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundmateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so this call returns the layout root rather than
    // the parent. The parent only supplies layout params here, and attaching is done by hand below
    // so that bind still receives the inflated root.
    View root = inflater.inflate(R.layout.item_soundmate_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundmateListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.img_avatar;
      // findViewById checks the root and all of its descendants. If a view exists under this id
      // but has a different class, the cast throws ClassCastException instead of producing the
      // missing-view error.
      CircleImageView imgAvatar = (CircleImageView) rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_praise;
      ImageView imgPraise = (ImageView) rootView.findViewById(id);
      if (imgPraise == null) {
        break missingId;
      }

      id = R.id.img_praise_anim;
      ImageView imgPraiseAnim = (ImageView) rootView.findViewById(id);
      if (imgPraiseAnim == null) {
        break missingId;
      }

      id = R.id.pl_play_voice_view;
      TinyLineRectPlayView plPlayVoiceView = (TinyLineRectPlayView) rootView.findViewById(id);
      if (plPlayVoiceView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = (TextView) rootView.findViewById(id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other type of root
      // throws ClassCastException here, even after all six lookups have succeeded.
      return new ItemSoundmateListBinding((LinearLayout) rootView, imgAvatar, imgPraise,
          imgPraiseAnim, plPlayVoiceView, tvName, tvPraiseNum);
    }
    // id still holds the first id that failed, in lookup order. For example, if only tv_name is
    // absent, the avatar and both praise images are found, and the message ends with a resource
    // name of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
