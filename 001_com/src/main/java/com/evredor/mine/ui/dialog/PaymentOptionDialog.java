/*
 * Shows a full-width bottom sheet with two payment rows and a cancel button, sized to wrap its
 * content. A tap on a payment row calls the matching PaymentClick method, if one was set with
 * setPaymentClick, and then closes the dialog. Cancel only closes it.
 */
package com.evredor.mine.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogPaymentOptionBinding;
import com.evredor.utils.ClickCheckUtils;

/**
 * 付款方式dialog
 */

public class PaymentOptionDialog extends Dialog implements View.OnClickListener {
    private DialogPaymentOptionBinding binding;
    private PaymentClick paymentClick;

    public PaymentOptionDialog(Context context) {
        super(context, R.style.dialog_alpha);

        binding = DialogPaymentOptionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        Window window = getWindow();
        // Without a window the constructor stops here, so initView never runs and no click
        // listeners are attached.
        if (window == null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        binding.tvWechatPay.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvAliPay.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvCancel.setTypeface(KuyuApplication.boldTypeface);

        // The listeners are on the row layouts, not on the text views, so the whole row is
        // tappable and onClick matches these ids.
        binding.llWechatPay.setOnClickListener(this);
        binding.llAliPay.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap that isFastClick(500) flags reaches neither a payment callback nor dismiss.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.llWechatPay:
                if(paymentClick != null) paymentClick.wechatPayClick();
                dismiss();
                break;
            case R.id.llAliPay:
                if(paymentClick != null) paymentClick.aliPayClick();
                dismiss();
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setPaymentClick(PaymentClick paymentClick) {
        this.paymentClick = paymentClick;
    }

    public interface PaymentClick {
        void wechatPayClick();
        void aliPayClick();
    }
}
