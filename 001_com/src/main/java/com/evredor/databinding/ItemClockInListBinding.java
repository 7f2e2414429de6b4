/*
 * Wraps the item_clock_in_list layout so callers get typed references to its eleven child views
 * and its LinearLayout root without repeated lookups. Either inflate overload creates the view
 * tree and hands it to bind. bind can also be called directly on a tree that already exists. bind
 * resolves every child by id in a fixed order and builds the instance only when all are found. The
 * fields are final, so one instance keeps pointing at the same views for its whole life.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.clockin.weight.ClockInPlayView;
import com.evredor.view.CircleImageView;

public final class ItemClockInListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClockInPlayView clockInView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgPraise;

  @NonNull
  public final RelativeLayout rlTvRoot;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPraise;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ItemClockInListBinding(@NonNull LinearLayout rootView,
      @NonNull ClockInPlayView clockInView, @NonNull FrameLayout flAvatar,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imgDelete,
      @NonNull ImageView imgGift, @NonNull ImageView imgPraise, @NonNull RelativeLayout rlTvRoot,
      @NonNull TextView tvCode, @NonNull TextView tvLanguage, @NonNull TextView tvNickname,
      @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.clockInView = clockInView;
    this.flAvatar = flAvatar;
    this.imgAvatar = imgAvatar;
    this.imgDelete = imgDelete;
    this.imgGift = imgGift;
    this.imgPraise = imgPraise;
    this.rlTvRoot = rlTvRoot;
    this.tvCode = tvCode;
    this.tvLanguage = tvLanguage;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it, and false
    // stops the inflater from attaching; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_clock_in_list, parent, false);
    // An attachToParent of true with a null parent throws NullPointerException here, so callers
    // that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first lookup that returns null, which skips the
    // constructor and falls through to the error below. Only that first missing id is reported: if
    // fl_avatar and tv_code were both absent, the message would name fl_avatar.
    missingId: {
      id = R.id.clock_in_view;
      // findViewById searches rootView and its descendants. If the view with this id is not a
      // ClockInPlayView, the assignment throws ClassCastException before the null check is
      // reached.
      ClockInPlayView clockInView = rootView.findViewById(id);
      if (clockInView == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = rootView.findViewById(id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_gift;
      ImageView imgGift = rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.img_praise;
      ImageView imgPraise = rootView.findViewById(id);
      if (imgPraise == null) {
        break missingId;
      }

      id = R.id.rl_tv_root;
      RelativeLayout rlTvRoot = rootView.findViewById(id);
      if (rlTvRoot == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = rootView.findViewById(id);
      if (tvPraise == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout, even when
      // every child was found.
      return new ItemClockInListBinding((LinearLayout) rootView, clockInView, flAvatar, imgAvatar,
          imgDelete, imgGift, imgPraise, rlTvRoot, tvCode, tvLanguage, tvNickname, tvPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
