/*
 * Binds the item_grideview_recharge layout, a RelativeLayout root holding two LinearLayouts and
 * five TextViews, to typed fields. inflate builds the tree and passes it to bind, which looks up
 * the seven children in a fixed order. The first child not found ends the search and throws an
 * exception carrying its resource name, so a partly filled binding is never returned. The root is
 * not looked up but cast, and must be a RelativeLayout.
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

public final class ItemGrideviewRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCoinItem;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvCoin1;

  @NonNull
  public final TextView tvCoin2;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRechargeRmb;

  @NonNull
  public final TextView tvSign;

  private ItemGrideviewRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCoinItem, @NonNull LinearLayout llLayout, @NonNull TextView tvCoin1,
      @NonNull TextView tvCoin2, @NonNull TextView tvPay, @NonNull TextView tvRechargeRmb,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.llCoinItem = llCoinItem;
    this.llLayout = llLayout;
    this.tvCoin1 = tvCoin1;
    this.tvCoin2 = tvCoin2;
    this.tvPay = tvPay;
    this.tvRechargeRmb = tvRechargeRmb;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrideviewRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrideviewRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching returns the RelativeLayout root itself, with the
    // parent's layout params applied; when attachToParent is true, addView runs and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_grideview_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrideviewRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: with ll_coin_item, ll_layout, tv_coin1 and tv_coin2 present but tv_pay absent,
    // the break leaves id equal to R.id.tv_pay, the remaining two lookups are skipped, and the
    // message ends with tv_pay's resource name.
    missingId: {
      id = R.id.ll_coin_item;
      LinearLayout llCoinItem = rootView.findViewById(id);
      if (llCoinItem == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin1;
      TextView tvCoin1 = rootView.findViewById(id);
      if (tvCoin1 == null) {
        break missingId;
      }

      id = R.id.tv_coin2;
      TextView tvCoin2 = rootView.findViewById(id);
      if (tvCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_recharge_rmb;
      TextView tvRechargeRmb = rootView.findViewById(id);
      if (tvRechargeRmb == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      return new ItemGrideviewRechargeBinding((RelativeLayout) rootView, llCoinItem, llLayout,
          tvCoin1, tvCoin2, tvPay, tvRechargeRmb, tvSign);
    }
    // getResourceName returns the package:type/entry form, so the message reads "Missing required
    // view with ID: " followed by that full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
