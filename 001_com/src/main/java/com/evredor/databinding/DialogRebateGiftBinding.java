/*
 * Wraps the dialog_rebate_gift layout: a FrameLayout root plus thirteen child views held in final
 * public fields, so callers reach them without doing their own lookups. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each child by id in a fixed order and is
 * the only caller of the private constructor. A binding therefore exists only when every view was
 * found; otherwise bind throws and no object is returned.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances only hold references and register no listeners, so the views live as long as the
 * inflated tree does, not as long as this object.
 */
public final class DialogRebateGiftBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as FrameLayout rather
   * than View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBubble;

  @NonNull
  public final ImageView imgClose;

  /**
   * Filled from R.id.recycler_view; the field and the layout id are spelled differently, so search
   * the layout for recycler_view when editing it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetPeach;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeach;

  @NonNull
  public final TextView tvRebateTip;

  @NonNull
  public final TextView tvRechargeShowCoins;

  @NonNull
  public final TextView tvShowCoins;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so every argument stored here is
   * non-null.
   */
  private DialogRebateGiftBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imgBubble, @NonNull ImageView imgClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCode, @NonNull TextView tvConfirm, @NonNull TextView tvGetPeach,
      @NonNull TextView tvName, @NonNull TextView tvPeach, @NonNull TextView tvRebateTip,
      @NonNull TextView tvRechargeShowCoins, @NonNull TextView tvShowCoins,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBubble = imgBubble;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvGetPeach = tvGetPeach;
    this.tvName = tvName;
    this.tvPeach = tvPeach;
    this.tvRebateTip = tvRebateTip;
    this.tvRechargeShowCoins = tvRechargeShowCoins;
    this.tvShowCoins = tvShowCoins;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRebateGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRebateGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from that parent, while attaching is done by hand below; root is therefore the layout
    // itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_rebate_gift, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRebateGiftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, sorted by field name, and id is overwritten before each one, so
      // when several views are missing, only the earliest in this sequence is named.
      id = R.id.imgAvatar;
      // findViewById searches rootView and its descendants, and its result is cast to
      // CircleImageView at the assignment; a view with this id but another type fails with
      // ClassCastException instead of the missing-view error.
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBubble;
      ImageView imgBubble = rootView.findViewById(id);
      if (imgBubble == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_peach;
      TextView tvGetPeach = rootView.findViewById(id);
      if (tvGetPeach == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_peach;
      TextView tvPeach = rootView.findViewById(id);
      if (tvPeach == null) {
        break missingId;
      }

      id = R.id.tvRebateTip;
      TextView tvRebateTip = rootView.findViewById(id);
      if (tvRebateTip == null) {
        break missingId;
      }

      id = R.id.tv_recharge_show_coins;
      TextView tvRechargeShowCoins = rootView.findViewById(id);
      if (tvRechargeShowCoins == null) {
        break missingId;
      }

      id = R.id.tv_show_coins;
      TextView tvShowCoins = rootView.findViewById(id);
      if (tvShowCoins == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout, even when every child
      // was found.
      return new DialogRebateGiftBinding((FrameLayout) rootView, imgAvatar, imgBubble, imgClose,
          recyclerView, tvCode, tvConfirm, tvGetPeach, tvName, tvPeach, tvRebateTip,
          tvRechargeShowCoins, tvShowCoins, tvTitle);
    }
    // Example: if only tvTitle is absent, all twelve earlier lookups pass and id still holds
    // R.id.tvTitle at the break, so the message ends with a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
