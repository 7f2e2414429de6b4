/*
 * Binds the account screen: a LinearLayout root with two LinearLayout rows for coins and vouchers,
 * plus a coin-count text and a voucher text. inflate creates the tree from
 * R.layout.activity_my_account and forwards it to bind. bind looks up the four children in field
 * order and returns a binding only when all of them are present; otherwise it throws, naming the
 * first missing id.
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

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept separate from the coin-count text: this is the LinearLayout container under
   * R.id.ll_coins, not the text that shows the number.
   */
  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llVouchers;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvVouchers;

  /**
   * Stores the four checked children and the root; it is called only from bind.
   */
  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCoins,
      @NonNull LinearLayout llVouchers, @NonNull TextView tvCoinsNum,
      @NonNull TextView tvVouchers) {
    this.rootView = rootView;
    this.llCoins = llCoins;
    this.llVouchers = llVouchers;
    this.tvCoinsNum = tvCoinsNum;
    this.tvVouchers = tvVouchers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. If attachToParent is true, the parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // The first child that is not found breaks out with id set to it; for example, a missing
    // ll_vouchers is reported even if tv_coins_num is also missing.
    missingId: {
      id = R.id.ll_coins;
      LinearLayout llCoins = rootView.findViewById(id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.ll_vouchers;
      LinearLayout llVouchers = rootView.findViewById(id);
      if (llVouchers == null) {
        break missingId;
      }

      id = R.id.tv_coins_num;
      TextView tvCoinsNum = rootView.findViewById(id);
      if (tvCoinsNum == null) {
        break missingId;
      }

      id = R.id.tv_vouchers;
      TextView tvVouchers = rootView.findViewById(id);
      if (tvVouchers == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ActivityMyAccountBinding((LinearLayout) rootView, llCoins, llVouchers, tvCoinsNum,
          tvVouchers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
