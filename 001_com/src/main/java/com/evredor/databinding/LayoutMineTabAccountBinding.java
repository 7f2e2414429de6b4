/*
 * Binds a ConstraintLayout-rooted layout of three card views, their title texts, and three
 * TickerView counters, and keeps typed references to all of them. Both inflate methods inflate the
 * layout and then call bind. bind resolves the children one by one in a fixed order and throws a
 * NullPointerException naming the first id that is absent. cslAccount and the private rootView
 * both point to the root view, so getRoot returns the same object as cslAccount.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.robinhood.ticker.TickerView;

public final class LayoutMineTabAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView coinCardView;

  @NonNull
  public final CardView couponCardView;

  @NonNull
  public final ConstraintLayout cslAccount;

  @NonNull
  public final CardView talkCoinCardView;

  @NonNull
  public final TextView tvAccountTitle;

  /**
   * tvCoins, tvCoupons and tvTalkCoins are TickerViews, so callers set their values through that
   * library's API, not through TextView.
   */
  @NonNull
  public final TickerView tvCoins;

  @NonNull
  public final TextView tvCoinsTitle;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TickerView tvCoupons;

  @NonNull
  public final TickerView tvTalkCoins;

  @NonNull
  public final TextView tvTalkCoinsTitle;

  private LayoutMineTabAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView coinCardView, @NonNull CardView couponCardView,
      @NonNull ConstraintLayout cslAccount, @NonNull CardView talkCoinCardView,
      @NonNull TextView tvAccountTitle, @NonNull TickerView tvCoins,
      @NonNull TextView tvCoinsTitle, @NonNull TextView tvCouponTitle,
      @NonNull TickerView tvCoupons, @NonNull TickerView tvTalkCoins,
      @NonNull TextView tvTalkCoinsTitle) {
    this.rootView = rootView;
    this.coinCardView = coinCardView;
    this.couponCardView = couponCardView;
    this.cslAccount = cslAccount;
    this.talkCoinCardView = talkCoinCardView;
    this.tvAccountTitle = tvAccountTitle;
    this.tvCoins = tvCoins;
    this.tvCoinsTitle = tvCoinsTitle;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCoupons = tvCoupons;
    this.tvTalkCoins = tvTalkCoins;
    this.tvTalkCoinsTitle = tvTalkCoinsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineTabAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineTabAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time; when attachToParent is true,
    // the view is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_mine_tab_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineTabAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so that a break leaves id pointing at the missing
    // view.
    missingId: {
      id = R.id.coinCardView;
      CardView coinCardView = rootView.findViewById(id);
      if (coinCardView == null) {
        break missingId;
      }

      id = R.id.couponCardView;
      CardView couponCardView = rootView.findViewById(id);
      if (couponCardView == null) {
        break missingId;
      }

      // The root is cast only after the two card lookups. A root that is not a ConstraintLayout
      // therefore gets a NullPointerException if either card is missing, and a ClassCastException
      // otherwise.
      ConstraintLayout cslAccount = (ConstraintLayout) rootView;

      id = R.id.talkCoinCardView;
      CardView talkCoinCardView = rootView.findViewById(id);
      if (talkCoinCardView == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      // If a view with this id exists but is not a TickerView, assigning it here throws
      // ClassCastException instead of the missing-view error.
      id = R.id.tvCoins;
      TickerView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinsTitle;
      TextView tvCoinsTitle = rootView.findViewById(id);
      if (tvCoinsTitle == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // Example: with the three cards, both titles and tvCoins present but tvCoupons missing, id
      // equals R.id.tvCoupons at the break, and tvTalkCoins and tvTalkCoinsTitle are never looked
      // up.
      id = R.id.tvCoupons;
      TickerView tvCoupons = rootView.findViewById(id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tvTalkCoins;
      TickerView tvTalkCoins = rootView.findViewById(id);
      if (tvTalkCoins == null) {
        break missingId;
      }

      id = R.id.tvTalkCoinsTitle;
      TextView tvTalkCoinsTitle = rootView.findViewById(id);
      if (tvTalkCoinsTitle == null) {
        break missingId;
      }

      return new LayoutMineTabAccountBinding((ConstraintLayout) rootView, coinCardView, couponCardView,
          cslAccount, talkCoinCardView, tvAccountTitle, tvCoins, tvCoinsTitle, tvCouponTitle,
          tvCoupons, tvTalkCoins, tvTalkCoinsTitle);
    }
    // getResourceName turns the integer id into "package:type/entry" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
