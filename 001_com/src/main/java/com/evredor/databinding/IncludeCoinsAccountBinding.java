/*
 * Holds typed references for the include_coins_account layout, a LinearLayout root with the
 * ImageView iv_goback and the TextViews tv_coins and tv_recharge. inflate, with or without a
 * parent, inflates the layout and delegates to bind. bind looks the three views up in that order
 * and builds the binding only when all exist; otherwise it throws, naming the first missing id.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class IncludeCoinsAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoback;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvRecharge;

  private IncludeCoinsAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoback,
      @NonNull TextView tvCoins, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.ivGoback = ivGoback;
    this.tvCoins = tvCoins;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCoinsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCoinsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.include_coins_account, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoinsAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_goback;
      ImageView ivGoback = rootView.findViewById(R.id.iv_goback);
      if (ivGoback == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(R.id.tv_coins);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(R.id.tv_recharge);
      if (tvRecharge == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IncludeCoinsAccountBinding((LinearLayout) rootView, ivGoback, tvCoins, tvRecharge);
    }
    // Example: if tv_coins is absent, iv_goback is found, the break leaves id at R.id.tv_coins,
    // and tv_recharge is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
