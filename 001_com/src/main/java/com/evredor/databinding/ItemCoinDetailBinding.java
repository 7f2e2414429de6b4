/*
 * Wraps a coin-detail row in an object exposing its seven child views as typed fields. inflate
 * expands R.layout.item_coin_detail under an optional parent and passes the root to bind. bind
 * finds every child by id and casts the root to LinearLayout only when building the result. The
 * holder is immutable after construction. If any id is missing, binding stops at that id and
 * throws with its resource name.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemCoinDetailBinding implements ViewBinding {
  /**
   * Not looked up by id. This is the passed root cast to LinearLayout in bind's final step.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlGetmoneyInfo;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvDetailStyleName;

  @NonNull
  public final TextView tvDetailTime;

  @NonNull
  public final TextView tvInHand;

  @NonNull
  public final TextView tvInfo;

  private ItemCoinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlGetmoneyInfo, @NonNull TextView tvCoins,
      @NonNull TextView tvDetailInfo, @NonNull TextView tvDetailStyleName,
      @NonNull TextView tvDetailTime, @NonNull TextView tvInHand, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.rlGetmoneyInfo = rlGetmoneyInfo;
    this.tvCoins = tvCoins;
    this.tvDetailInfo = tvDetailInfo;
    this.tvDetailStyleName = tvDetailStyleName;
    this.tvDetailTime = tvDetailTime;
    this.tvInHand = tvInHand;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Expands the layout without attaching it, so that attachToParent alone decides whether the
    // root is added to parent.
    View root = inflater.inflate(R.layout.item_coin_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which id is reported when several are missing. For example, if both
    // tv_coins and tv_info are absent, tv_coins is named because it is checked first.
    missingId: {
      id = R.id.rl_getmoney_info;
      RelativeLayout rlGetmoneyInfo = rootView.findViewById(id);
      if (rlGetmoneyInfo == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_detail_info;
      TextView tvDetailInfo = rootView.findViewById(id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_detail_style_name;
      TextView tvDetailStyleName = rootView.findViewById(id);
      if (tvDetailStyleName == null) {
        break missingId;
      }

      id = R.id.tv_detail_time;
      TextView tvDetailTime = rootView.findViewById(id);
      if (tvDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_in_hand;
      TextView tvInHand = rootView.findViewById(id);
      if (tvInHand == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A root that is not a LinearLayout
      // throws ClassCastException here, not an error about a missing id.
      return new ItemCoinDetailBinding((LinearLayout) rootView, rlGetmoneyInfo, tvCoins,
          tvDetailInfo, tvDetailStyleName, tvDetailTime, tvInHand, tvInfo);
    }
    // Turns the saved id into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
