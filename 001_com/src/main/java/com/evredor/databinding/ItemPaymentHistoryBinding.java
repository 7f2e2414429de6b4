/*
 * Holds typed references to the views of the item_payment_history layout: a RelativeLayout root, a
 * LinearLayout product row and four TextViews. Both inflate overloads build the view tree and pass
 * it to bind, which is the only caller of the private constructor. So every instance comes from a
 * successful bind, and none of its fields is null.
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

public final class ItemPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvPurchaseDate;

  @NonNull
  public final TextView tvVoucher;

  private ItemPaymentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llProduct, @NonNull TextView tvPrice, @NonNull TextView tvProduct,
      @NonNull TextView tvPurchaseDate, @NonNull TextView tvVoucher) {
    this.rootView = rootView;
    this.llProduct = llProduct;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
    this.tvPurchaseDate = tvPurchaseDate;
    this.tvVoucher = tvVoucher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without any container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the addView below
    // does the attaching, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A break jumps to the error code with id naming the failed lookup. For example, if llProduct
    // is found but tvPrice is not, the exception names R.id.tvPrice, and tvProduct onward are
    // never searched.
    missingId: {
      id = R.id.llProduct;
      LinearLayout llProduct = rootView.findViewById(id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvPurchaseDate;
      TextView tvPurchaseDate = rootView.findViewById(id);
      if (tvPurchaseDate == null) {
        break missingId;
      }

      id = R.id.tvVoucher;
      TextView tvVoucher = rootView.findViewById(id);
      if (tvVoucher == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new ItemPaymentHistoryBinding((RelativeLayout) rootView, llProduct, tvPrice, tvProduct,
          tvPurchaseDate, tvVoucher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
