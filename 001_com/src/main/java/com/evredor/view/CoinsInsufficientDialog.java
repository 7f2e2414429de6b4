/*
 * Wraps an AlertDialog with a title, a message, a cancel button with no listener and a buy button
 * that calls the callback. builder must run first, because isShowing, show and dismiss use the
 * dialog field that only builder sets.
 */
package com.evredor.view;

import android.content.Context;

import com.evredor.R;
import com.evredor.view.uilalertview.AlertDialog;

/**
 * Tells the user the study coins are not enough; its buy button calls the callback.
 */
public class CoinsInsufficientDialog {

    public interface OnCallback {
        void onItemClick();
    }

    private final Context context;
    private final OnCallback callback;
    private AlertDialog dialog;

    public CoinsInsufficientDialog(Context context, OnCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns this for chaining; each call builds a new AlertDialog and replaces the previous
     * reference.
     */
    public CoinsInsufficientDialog builder() {
        dialog = new AlertDialog(context).builder()
                .setTitle(context.getString(R.string.coins_not_enough_title))
                .setMsg(context.getString(R.string.coins_not_enough_content))
                .setNegativeButton(context.getString(R.string.cancel), null)
                .setPositiveButton(context.getString(R.string.buy_coins), v -> callback.onItemClick());
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismissDialog();
    }
}
