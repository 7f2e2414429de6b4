/*
 * Shows a payment-success page from a view binding; the back arrow, the OK row and the OK text all
 * just close the activity.
 */
package com.evredor.activity.mine;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.databinding.ActivityPaymentSuccessBinding;

/**
 * Shown after a membership was paid for; "OK" closes it.
 */
public class PaymentSuccessActivity extends BaseActivity {

    @Override
    public void doInit() {
        ActivityPaymentSuccessBinding binding = ActivityPaymentSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.imgBack.setOnClickListener(v -> finish());
        binding.tvOk.setText(getString(R.string.pay_success));
        binding.llOk.setOnClickListener(v -> finish());
        // The OK text gets its own listener as well, so a tap that lands on the text also closes
        // the page.
        binding.tvOk.setOnClickListener(v -> finish());
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
