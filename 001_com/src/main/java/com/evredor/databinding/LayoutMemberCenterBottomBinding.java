/*
 * Gives typed access to the five views of the layout_member_center_bottom layout under a
 * LinearLayout root: a voucher image, a voucher LinearLayout, and three TextViews for price,
 * subscribe and voucher number. inflate produces the tree and calls bind. bind checks all five ids
 * in declaration order and returns a holder only when every lookup succeeds; otherwise it throws
 * with the resource name of the first missing id.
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

public final class LayoutMemberCenterBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoucherEnter;

  @NonNull
  public final LinearLayout llVoucher;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvVoucherNum;

  private LayoutMemberCenterBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVoucherEnter, @NonNull LinearLayout llVoucher, @NonNull TextView tvPrice,
      @NonNull TextView tvSubscribe, @NonNull TextView tvVoucherNum) {
    this.rootView = rootView;
    this.imgVoucherEnter = imgVoucherEnter;
    this.llVoucher = llVoucher;
    this.tvPrice = tvPrice;
    this.tvSubscribe = tvSubscribe;
    this.tvVoucherNum = tvVoucherNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberCenterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberCenterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, and the parent is used only for
    // layout params; attaching is then done by addView, so it happens once.
    View root = inflater.inflate(R.layout.layout_member_center_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMemberCenterBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id and breaks out of this block on null, so the method has exactly
    // two exits: the return with all five views, or the throw below.
    missingId: {
      ImageView imgVoucherEnter = rootView.findViewById(R.id.img_voucher_enter);
      if (imgVoucherEnter == null) {
        id = R.id.img_voucher_enter;
        break missingId;
      }
      LinearLayout llVoucher = rootView.findViewById(R.id.ll_voucher);
      if (llVoucher == null) {
        id = R.id.ll_voucher;
        break missingId;
      }
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }
      TextView tvSubscribe = rootView.findViewById(R.id.tv_subscribe);
      if (tvSubscribe == null) {
        id = R.id.tv_subscribe;
        break missingId;
      }
      TextView tvVoucherNum = rootView.findViewById(R.id.tv_voucher_num);
      if (tvVoucherNum == null) {
        id = R.id.tv_voucher_num;
        break missingId;
      }
      return new LayoutMemberCenterBottomBinding((LinearLayout) rootView, imgVoucherEnter, llVoucher,
          tvPrice, tvSubscribe, tvVoucherNum);
    }
    // For example, if only tv_subscribe is missing, the first three lookups succeed, id becomes
    // R.id.tv_subscribe, and the message ends with its package:id/tv_subscribe name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
