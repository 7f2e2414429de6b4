/*
 * Binds the item_find_talk_friend layout, whose root is a RelativeLayout, to eleven typed child
 * views. inflate builds the tree and hands the root to bind. bind looks up the children in a fixed
 * order, stops at the first one not found and throws with its resource name, so a binding exists
 * only when every child is present. The fields are final and are set once from bind's results.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFindTalkFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civPhoto;

  @NonNull
  public final ImageView identSign;

  @NonNull
  public final CircleImageView imgNation;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llLayoutBg;

  @NonNull
  public final RelativeLayout rlFriendLayout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView vipSign;

  /**
   * The constructor is private, so instances come only from bind, after each view has been found.
   */
  private ItemFindTalkFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civPhoto, @NonNull ImageView identSign,
      @NonNull CircleImageView imgNation, @NonNull ImageView ivSex,
      @NonNull LinearLayout llLayoutBg, @NonNull RelativeLayout rlFriendLayout,
      @NonNull TextView tvAge, @NonNull TextView tvCity, @NonNull TextView tvLanguage,
      @NonNull TextView tvName, @NonNull ImageView vipSign) {
    this.rootView = rootView;
    this.civPhoto = civPhoto;
    this.identSign = identSign;
    this.imgNation = imgNation;
    this.ivSex = ivSex;
    this.llLayoutBg = llLayoutBg;
    this.rlFriendLayout = rlFriendLayout;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.vipSign = vipSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindTalkFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindTalkFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; with attach set to false, the
    // inflater returns the item's own root rather than the parent, and addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_talk_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindTalkFriendBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if civ_photo, ident_sign, img_nation and iv_sex are found but ll_layout_bg is
    // not, id still holds R.id.ll_layout_bg when the block is left, the remaining six lookups
    // never run, and the exception names ll_layout_bg.
    missingId: {
      id = R.id.civ_photo;
      CircleImageView civPhoto = rootView.findViewById(id);
      if (civPhoto == null) {
        break missingId;
      }

      id = R.id.ident_sign;
      ImageView identSign = rootView.findViewById(id);
      if (identSign == null) {
        break missingId;
      }

      id = R.id.img_nation;
      CircleImageView imgNation = rootView.findViewById(id);
      if (imgNation == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_layout_bg;
      LinearLayout llLayoutBg = rootView.findViewById(id);
      if (llLayoutBg == null) {
        break missingId;
      }

      id = R.id.rl_friend_layout;
      RelativeLayout rlFriendLayout = rootView.findViewById(id);
      if (rlFriendLayout == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vip_sign;
      ImageView vipSign = rootView.findViewById(id);
      if (vipSign == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown even though every ID was found.
      return new ItemFindTalkFriendBinding((RelativeLayout) rootView, civPhoto, identSign, imgNation,
          ivSex, llLayoutBg, rlFriendLayout, tvAge, tvCity, tvLanguage, tvName, vipSign);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // id/tv_name; it throws Resources.NotFoundException instead if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
