/*
 * Builds a dialog from a view-binding layout and fills its title, coin text and day count from
 * format strings in the resources.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.evredor.R;
import com.evredor.databinding.DialogEverydaySignBinding;

/**
 * Daily sign-in result: the coins earned and the number of days signed; closes on a tap.
 */
public class EverydaySignDialog extends Dialog {

    public EverydaySignDialog(Context context, int coins, int signDays) {
        super(context, R.style.dialog_alpha);
        DialogEverydaySignBinding binding = DialogEverydaySignBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvSignTitle.setText(R.string.sign_success);
        // String.format throws if the placeholder in each resource string does not accept an int.
        binding.tvSignContent.setText(String.format(context.getString(R.string.sign_got_xx_coins), coins));
        binding.tvSignDays.setText(String.format(context.getString(R.string.sign_days), signDays));
        binding.getRoot().setOnClickListener(v -> dismiss());
        // Besides a tap on the content, a touch outside the dialog also closes it.
        setCanceledOnTouchOutside(true);
    }
}
