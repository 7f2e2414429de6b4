/*
 * Gives typed access to the child views of the gift billing list item, so callers fill the avatar,
 * gift image and text fields without looking them up again. Both inflate overloads end in bind,
 * which resolves eight child ids under the root and passes them to the private constructor only
 * when every one was found. If any lookup comes back null, bind throws instead, naming the first
 * id that failed, so a half-bound instance never exists. The view given to bind must be a
 * RelativeLayout, since bind casts it to that type.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGiftBillingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flGift;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiftCoin;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemGiftBillingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGift,
      @NonNull CircleImageView imageAvatar, @NonNull ImageView imageGift,
      @NonNull TextView tvDesc, @NonNull TextView tvGiftCoin, @NonNull TextView tvGiftNum,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flGift = flGift;
    this.imageAvatar = imageAvatar;
    this.imageGift = imageGift;
    this.tvDesc = tvDesc;
    this.tvGiftCoin = tvGiftCoin;
    this.tvGiftNum = tvGiftNum;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent only
    // supplies layout params for the root. Attaching is done separately below, so bind receives
    // the same root either way.
    View root = inflater.inflate(R.layout.item_gift_billing, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBillingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so after any break the variable holds the id that
    // was missing. Lookups run in the order written, so only the first absent view is reported:
    // with tv_gift_num and tvName both absent, the message names tv_gift_num.
    missingId: {
      id = R.id.fl_gift;
      FrameLayout flGift = (FrameLayout) rootView.findViewById(id);
      if (flGift == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      CircleImageView imageAvatar = (CircleImageView) rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageGift;
      ImageView imageGift = (ImageView) rootView.findViewById(id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin;
      TextView tvGiftCoin = (TextView) rootView.findViewById(id);
      if (tvGiftCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = (TextView) rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemGiftBillingBinding((RelativeLayout) rootView, flGift, imageAvatar, imageGift,
          tvDesc, tvGiftCoin, tvGiftNum, tvName, tvType);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
