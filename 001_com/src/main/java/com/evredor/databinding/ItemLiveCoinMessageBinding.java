/*
 * Wraps the views of the item_live_coin_message layout in typed fields. inflate builds the layout
 * and passes its root to bind. bind checks five child ids in turn and reuses the root itself as
 * item. It returns an instance only when every lookup succeeds; the first miss throws a
 * NullPointerException naming that id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiveCoinMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * The same object as the root. bind casts it from rootView instead of looking it up, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout llCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemLiveCoinMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull LinearLayout item, @NonNull LinearLayout llCoin,
      @NonNull TextView tvCoin, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.item = item;
    this.llCoin = llCoin;
    this.tvCoin = tvCoin;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCoinMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCoinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than the parent. When
    // attachToParent is set, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_coin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCoinMessageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      // There is no lookup and no change to id here, so a later failure still reports the id of
      // the lookup that missed. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLiveCoinMessageBinding((LinearLayout) rootView, imgAvatar, item, llCoin,
          tvCoin, tvContent, tvName);
    }
    // id still holds the last id assigned before the break. For example, it is R.id.tv_coin if the
    // avatar and ll_coin were found but tv_coin was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
