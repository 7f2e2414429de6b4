/*
 * Wraps the item_coins_recharge layout, giving typed references to an ImageView, a RelativeLayout
 * and two text views inside a CardView root. Inflating creates the tree and forwards it to bind,
 * and an existing tree goes straight to bind. bind finds each child by id and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemCoinsRechargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgNum;

  /**
   * Found by the id rl_tv_root. The lookup covers only this item's own tree, so the same id used
   * in another layout does not interfere.
   */
  @NonNull
  public final RelativeLayout rlTvRoot;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvPrice;

  private ItemCoinsRechargeBinding(@NonNull CardView rootView, @NonNull ImageView imgNum,
      @NonNull RelativeLayout rlTvRoot, @NonNull TextView tvCoinsNum, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgNum = imgNum;
    this.rlTvRoot = rlTvRoot;
    this.tvCoinsNum = tvCoinsNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinsRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinsRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes the parent's layout params but is attached only by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coins_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinsRechargeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById also checks rootView itself. A view of the wrong type with this id throws
      // ClassCastException instead of reaching the null check.
      id = R.id.img_num;
      ImageView imgNum = rootView.findViewById(id);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.rl_tv_root;
      RelativeLayout rlTvRoot = rootView.findViewById(id);
      if (rlTvRoot == null) {
        break missingId;
      }

      id = R.id.tv_coins_num;
      TextView tvCoinsNum = rootView.findViewById(id);
      if (tvCoinsNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemCoinsRechargeBinding((CardView) rootView, imgNum, rlTvRoot, tvCoinsNum,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
