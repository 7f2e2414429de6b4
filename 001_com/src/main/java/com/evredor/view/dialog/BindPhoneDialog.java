/*
 * Wraps an AlertDialog set up in builder() with a title, a message and a cancel button. onCallBack
 * adds the OK button with the caller's listener, and show and dismissDialog pass straight through.
 * builder() must run before the other methods, as dialog is null until then.
 */
package com.evredor.view.dialog;

import android.content.Context;
import android.view.View;

import com.evredor.R;
import com.evredor.view.uilalertview.AlertDialog;

/**
 * Asks a user signed in with a third-party account to bind a phone number; the bind button calls
 * the callback.
 */
public class BindPhoneDialog {

    private final Context context;
    private AlertDialog dialog;

    public BindPhoneDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a fresh dialog, dropping any earlier one together with its OK listener.
     */
    public BindPhoneDialog builder() {
        dialog = new AlertDialog(context).builder()
                .setTitle(context.getString(R.string.phone_number_bind))
                .setMsg(context.getString(R.string.bind_phonenumber_content))
                .setNegativeButton(context.getString(R.string.cancel), null);
        return this;
    }

    public BindPhoneDialog onCallBack(View.OnClickListener listener) {
        dialog.setPositiveButton(context.getString(R.string.OK), listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismissDialog();
    }
}
