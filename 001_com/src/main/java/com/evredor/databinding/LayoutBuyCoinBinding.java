/*
 * Binds the coin purchase layout: a LinearLayout root with one image, a nested LinearLayout and
 * four text views. inflate creates the tree from R.layout.layout_buy_coin and may attach it, then
 * hands it to bind. bind looks up each child by ID in a fixed order. It either returns a binding
 * with every field non-null or throws on the first view it cannot find.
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

public final class LayoutBuyCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgType;

  /**
   * Found through R.id.llBuyCoin. Like tvCancel and tvCoin, its ID is camelCase, while imgType,
   * tvDesc and tvTitle use snake_case IDs, so renaming an ID on either side breaks bind.
   */
  @NonNull
  public final LinearLayout llBuyCoin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutBuyCoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgType,
      @NonNull LinearLayout llBuyCoin, @NonNull TextView tvCancel, @NonNull TextView tvCoin,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.llBuyCoin = llBuyCoin;
    this.tvCancel = tvCancel;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_buy_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyCoinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      // The order of lookups decides which ID the error names: if llBuyCoin and tvCoin are both
      // missing, the block exits here and only llBuyCoin is reported.
      id = R.id.llBuyCoin;
      LinearLayout llBuyCoin = rootView.findViewById(id);
      if (llBuyCoin == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBuyCoinBinding((LinearLayout) rootView, imgType, llBuyCoin, tvCancel, tvCoin,
          tvDesc, tvTitle);
    }
    // Example: if only tvCoin is missing, the first three lookups succeed and id is R.id.tvCoin at
    // the break, so getResourceName turns it into that view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
