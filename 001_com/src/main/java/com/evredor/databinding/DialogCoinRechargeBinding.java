/*
 * Wraps the views of layout dialog_coin_recharge: inflate creates the layout and passes its root
 * to bind, which looks up nineteen child views by id and stores them in final fields. bind checks
 * the views one at a time in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it, so a binding never holds a null view. The root must be a
 * LinearLayout.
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

public final class DialogCoinRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View imgBuyBg;

  @NonNull
  public final ImageView imgClose;

  /**
   * Also held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View imgMemberProduct;

  @NonNull
  public final ImageView imgMonthDiscount;

  @NonNull
  public final ImageView imgProduct1;

  @NonNull
  public final ImageView imgProduct2;

  @NonNull
  public final ImageView imgRechargeTitle;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llPayOption;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvMemberTime;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSign;

  @NonNull
  public final TextView tvWechatPay;

  /**
   * Private; only bind calls it, after every argument has been checked for null, which is what
   * makes the NonNull annotations hold.
   */
  private DialogCoinRechargeBinding(@NonNull LinearLayout rootView, @NonNull View imgBuyBg,
      @NonNull ImageView imgClose, @NonNull View imgMemberProduct,
      @NonNull ImageView imgMonthDiscount, @NonNull ImageView imgProduct1,
      @NonNull ImageView imgProduct2, @NonNull ImageView imgRechargeTitle,
      @NonNull LinearLayout llAliPay, @NonNull LinearLayout llPayOption,
      @NonNull LinearLayout llWechatPay, @NonNull TextView tvAliPay, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvMemberDesc, @NonNull TextView tvMemberTime,
      @NonNull TextView tvMemberTitle, @NonNull TextView tvPrice, @NonNull TextView tvPriceSign,
      @NonNull TextView tvWechatPay) {
    this.rootView = rootView;
    this.imgBuyBg = imgBuyBg;
    this.imgClose = imgClose;
    this.imgMemberProduct = imgMemberProduct;
    this.imgMonthDiscount = imgMonthDiscount;
    this.imgProduct1 = imgProduct1;
    this.imgProduct2 = imgProduct2;
    this.imgRechargeTitle = imgRechargeTitle;
    this.llAliPay = llAliPay;
    this.llPayOption = llPayOption;
    this.llWechatPay = llWechatPay;
    this.tvAliPay = tvAliPay;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvMemberDesc = tvMemberDesc;
    this.tvMemberTime = tvMemberTime;
    this.tvMemberTitle = tvMemberTitle;
    this.tvPrice = tvPrice;
    this.tvPriceSign = tvPriceSign;
    this.tvWechatPay = tvWechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards only on request; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_coin_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinRechargeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves it holding the
    // id of exactly that view.
    missingId: {
      id = R.id.imgBuyBg;
      // The first failed lookup ends the search and later views are not checked. Example: if
      // llPayOption and tvPrice are both absent, the message names only llPayOption.
      View imgBuyBg = rootView.findViewById(id);
      if (imgBuyBg == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMemberProduct;
      View imgMemberProduct = rootView.findViewById(id);
      if (imgMemberProduct == null) {
        break missingId;
      }

      id = R.id.imgMonthDiscount;
      ImageView imgMonthDiscount = rootView.findViewById(id);
      if (imgMonthDiscount == null) {
        break missingId;
      }

      id = R.id.imgProduct1;
      ImageView imgProduct1 = rootView.findViewById(id);
      if (imgProduct1 == null) {
        break missingId;
      }

      id = R.id.imgProduct2;
      ImageView imgProduct2 = rootView.findViewById(id);
      if (imgProduct2 == null) {
        break missingId;
      }

      id = R.id.imgRechargeTitle;
      ImageView imgRechargeTitle = rootView.findViewById(id);
      if (imgRechargeTitle == null) {
        break missingId;
      }

      id = R.id.llAliPay;
      LinearLayout llAliPay = rootView.findViewById(id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.llPayOption;
      LinearLayout llPayOption = rootView.findViewById(id);
      if (llPayOption == null) {
        break missingId;
      }

      id = R.id.llWechatPay;
      LinearLayout llWechatPay = rootView.findViewById(id);
      if (llWechatPay == null) {
        break missingId;
      }

      id = R.id.tvAliPay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvMemberDesc;
      TextView tvMemberDesc = rootView.findViewById(id);
      if (tvMemberDesc == null) {
        break missingId;
      }

      id = R.id.tvMemberTime;
      TextView tvMemberTime = rootView.findViewById(id);
      if (tvMemberTime == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      TextView tvMemberTitle = rootView.findViewById(id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceSign;
      TextView tvPriceSign = rootView.findViewById(id);
      if (tvPriceSign == null) {
        break missingId;
      }

      id = R.id.tvWechatPay;
      TextView tvWechatPay = rootView.findViewById(id);
      if (tvWechatPay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout, even
      // when all nineteen children were found.
      return new DialogCoinRechargeBinding((LinearLayout) rootView, imgBuyBg, imgClose,
          imgMemberProduct, imgMonthDiscount, imgProduct1, imgProduct2, imgRechargeTitle, llAliPay,
          llPayOption, llWechatPay, tvAliPay, tvCancel, tvComplete, tvMemberDesc, tvMemberTime,
          tvMemberTitle, tvPrice, tvPriceSign, tvWechatPay);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
