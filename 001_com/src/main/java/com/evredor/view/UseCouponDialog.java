/*
 * Wraps a bottom-anchored Dialog built from DialogUseCouponBinding. builder creates both and must
 * be called before any other method, since the setters write into the binding. setCouponMode or
 * setEmptyMode fills the price rows. onCallBack attaches a click listener to the confirm button
 * and onIntentBack one to the coupon row.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.evredor.R;
import com.evredor.databinding.DialogUseCouponBinding;

/**
 * Payment summary for a membership card: card name, total price, the cash coupon taken off (if
 * any) and the price to pay; the confirm button calls the callback.
 */
public class UseCouponDialog {

    private final Context context;
    private Dialog dialog;
    private DialogUseCouponBinding binding;

    public UseCouponDialog(Context context) {
        this.context = context;
    }

    public UseCouponDialog builder() {
        binding = DialogUseCouponBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        // The close icon only dismisses; no callback runs.
        binding.imgClose.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    /** Total and coupon in yuan. */
    public UseCouponDialog setCouponMode(int totalMoney, int couponMoney, String cardName) {
        binding.tvType.setText(cardName);
        binding.tvTotalPrice.setText("¥" + totalMoney);
        binding.tvCashCoupon.setText(R.string.cash_coupon);
        binding.tvCashPrice.setText("-¥" + couponMoney);
        // The price to pay never goes below zero: a total of 98 with a 100 coupon shows ¥0, and
        // with a 20 coupon ¥78.
        binding.tvPrice.setText("¥" + Math.max(0, totalMoney - couponMoney));
        return this;
    }

    public UseCouponDialog setEmptyMode(int totalMoney, String cardName) {
        binding.tvType.setText(cardName);
        binding.tvTotalPrice.setText("¥" + totalMoney);
        binding.tvCashCoupon.setText(R.string.no_cash_coupon);
        // With no coupon the discount amount is left blank and the full total is charged.
        binding.tvCashPrice.setText("");
        binding.tvPrice.setText("¥" + totalMoney);
        return this;
    }

    public UseCouponDialog onCallBack(View.OnClickListener listener) {
        // This listener does not dismiss the dialog; the caller can use dismissDialog for that.
        binding.tvConfirm.setOnClickListener(listener);
        return this;
    }

    /** The coupon row opens the coupon list to pick another coupon. */
    public UseCouponDialog onIntentBack(View.OnClickListener listener) {
        binding.llSelect.setOnClickListener(listener);
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
