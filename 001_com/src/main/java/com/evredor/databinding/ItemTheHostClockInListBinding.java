/*
 * Holds typed references to the views of the item_the_host_clock_in_list layout so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind directly on a tree they already inflated.
 * bind looks up eleven required children in a fixed order and builds the holder only when every
 * lookup succeeds. Otherwise it throws, naming the first absent ID. All fields are final and set
 * once in the private constructor, so a holder always refers to one inflated tree.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.clockin.weight.ClockInPlayView;
import com.evredor.view.CircleImageView;

public final class ItemTheHostClockInListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private ItemTheHostClockInListBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheHostClockInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheHostClockInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is deferred, so the inflater can build the root's
    // layout parameters from it; attachment is then done by hand below. Passing true for
    // attachToParent therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_the_host_clock_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheHostClockInListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the view that
    // was not found. For example, if tv_code is absent, the first seven lookups pass, id holds
    // R.id.tv_code, and the message reports that name even if later views are also missing.
    missingId: {
      id = R.id.clock_in_view;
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

      return new ItemTheHostClockInListBinding((FrameLayout) rootView, clockInView, flAvatar,
          imgAvatar, imgDelete, imgGift, imgPraise, rlTvRoot, tvCode, tvLanguage, tvNickname,
          tvPraise);
    }
    // getResourceName turns the numeric ID into its full resource name, giving package, type and
    // entry, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
