/*
 * Gives typed access to the three text views of the item_learn_coins layout, which has a
 * RelativeLayout root. Both inflate overloads create the view and pass it to bind, which finds
 * tv_coins, tv_detail_time and tv_style_name in that order. A complete set yields the holder, and
 * the first absent ID ends in a NullPointerException naming it. The one-argument inflate gives the
 * root no parent.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

public final class ItemLearnCoinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDetailTime;

  @NonNull
  public final TextView tvStyleName;

  private ItemLearnCoinsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCoins,
      @NonNull TextView tvDetailTime, @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.tvCoins = tvCoins;
    this.tvDetailTime = tvDetailTime;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent afterwards only when attachToParent
    // is true, so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_learn_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnCoinsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw. id records the last ID tried, so
    // the message names the first view missing in order.
    missingId: {
      id = R.id.tv_coins;
      TextView tvCoins = rootView.findViewById(id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_detail_time;
      TextView tvDetailTime = rootView.findViewById(id);
      if (tvDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = rootView.findViewById(id);
      if (tvStyleName == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemLearnCoinsBinding((RelativeLayout) rootView, tvCoins, tvDetailTime,
          tvStyleName);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
