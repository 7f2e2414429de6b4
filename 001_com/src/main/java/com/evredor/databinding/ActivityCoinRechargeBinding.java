/*
 * Gives typed access to the coin-recharge layout, a LinearLayout root containing one RecyclerView.
 * The inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind. bind looks up the RecyclerView and throws a NullPointerException naming its id if it is
 * missing.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ActivityCoinRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RecyclerView and resolved from R.id.lv_coin; the layout's view with that id must
   * be a RecyclerView or a subclass.
   */
  @NonNull
  public final RecyclerView lvCoin;

  private ActivityCoinRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvCoin) {
    this.rootView = rootView;
    this.lvCoin = lvCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the LinearLayout root rather than the parent;
    // attaching, when requested, is done by addView.
    View root = inflater.inflate(R.layout.activity_coin_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRechargeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // With a single lookup, the labeled block has one exit: lv_coin is missing, and id is left
    // holding R.id.lv_coin for the message.
    missingId: {
      id = R.id.lv_coin;
      RecyclerView lvCoin = rootView.findViewById(id);
      if (lvCoin == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCoinRechargeBinding((LinearLayout) rootView, lvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
