/*
 * Wraps the R.layout.dialog_use_coupon view, holding two ImageViews, a nested LinearLayout and six
 * TextViews as public final fields. Both inflate overloads end in bind, which resolves those nine
 * ids in declaration order. It constructs the binding only when all nine are found, otherwise it
 * throws. The root must be a LinearLayout, because bind casts the view it receives.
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

public final class DialogUseCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is what callers place into a dialog or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgType;

  /**
   * llSelect is a LinearLayout found inside the root, separate from rootView despite having the
   * same type.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvCashCoupon;

  @NonNull
  public final TextView tvCashPrice;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after all nine views are non-null.
   */
  private DialogUseCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgType, @NonNull LinearLayout llSelect, @NonNull TextView tvCashCoupon,
      @NonNull TextView tvCashPrice, @NonNull TextView tvConfirm, @NonNull TextView tvPrice,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgType = imgType;
    this.llSelect = llSelect;
    this.tvCashCoupon = tvCashCoupon;
    this.tvCashPrice = tvCashPrice;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
    // Attaching, when requested, happens below, and it throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseCouponBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // When several ids are absent, only the earliest in this sequence is reported. For example, if
    // tv_cash_price and tv_type are both missing, id stops at R.id.tv_cash_price.
    missingId: {
      id = R.id.img_close;
      // The generic findViewById result is cast to ImageView at this assignment. A different view
      // type under img_close throws ClassCastException here, not the missing-view exception.
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = rootView.findViewById(id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_cash_coupon;
      TextView tvCashCoupon = rootView.findViewById(id);
      if (tvCashCoupon == null) {
        break missingId;
      }

      id = R.id.tv_cash_price;
      TextView tvCashPrice = rootView.findViewById(id);
      if (tvCashPrice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast fails with ClassCastException if
      // bind received something other than a LinearLayout.
      return new DialogUseCouponBinding((LinearLayout) rootView, imgClose, imgType, llSelect,
          tvCashCoupon, tvCashPrice, tvConfirm, tvPrice, tvTotalPrice, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, for example "com.evredor:id/tv_type".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
