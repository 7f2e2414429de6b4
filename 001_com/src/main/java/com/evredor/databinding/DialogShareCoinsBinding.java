/*
 * Inflates the share-coins dialog layout, or binds a view already inflated from it, into a holder
 * with the root LinearLayout and seven children, one of them a ConstraintLayout. Inflation always
 * routes through bind, which resolves IDs in field order and throws on the first one not found. A
 * returned holder therefore has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;

/**
 * The holder does not change once built. Callers reach the views through the public fields and the
 * root through getRoot.
 */
public final class DialogShareCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDesc;

  @NonNull
  public final ConstraintLayout llCoins;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvTitle;

  private DialogShareCoinsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDesc,
      @NonNull ConstraintLayout llCoins, @NonNull TextView tvCoin, @NonNull TextView tvCoinNum,
      @NonNull TextView tvDesc, @NonNull TextView tvReceive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgDesc = imgDesc;
    this.llCoins = llCoins;
    this.tvCoin = tvCoin;
    this.tvCoinNum = tvCoinNum;
    this.tvDesc = tvDesc;
    this.tvReceive = tvReceive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attachment is the explicit addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCoinsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so once control leaves the labeled block it still names the view
    // that failed.
    int id;
    missingId: {
      id = R.id.imgDesc;
      ImageView imgDesc = rootView.findViewById(id);
      if (imgDesc == null) {
        break missingId;
      }

      id = R.id.llCoins;
      ConstraintLayout llCoins = rootView.findViewById(id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinNum;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new DialogShareCoinsBinding((LinearLayout) rootView, imgDesc, llCoins, tvCoin,
          tvCoinNum, tvDesc, tvReceive, tvTitle);
    }
    // Example: with every view present except tvReceive, the first five lookups pass, id is
    // R.id.tvReceive at the break, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
