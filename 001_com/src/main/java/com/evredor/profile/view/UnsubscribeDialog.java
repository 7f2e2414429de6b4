/*
 * Builds a centered, full-width confirmation dialog from dialog_unsubscribe in its constructor, so
 * its views exist before any caller touches them. The negative button only dismisses. onComplete
 * wires the positive button to run the caller's listener and then dismiss, and returns the dialog
 * for chaining.
 */
package com.evredor.profile.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evredor.R;

public class UnsubscribeDialog extends Dialog {
    private Context context;

    private TextView tvConfirm;

    public UnsubscribeDialog(Context context) {
        super(context, R.style.OverShootDialogStyle);
        setContentView(R.layout.dialog_unsubscribe);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
        this.context = context;
        initView();
    }

    private void initView() {
        TextView tvCancel = (TextView) findViewById(R.id.btn_neg);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm = (TextView) findViewById(R.id.btn_pos);
    }

    /**
     * Until this is called, the confirm button has no click listener, and calling it again
     * replaces the previous one.
     */
    public UnsubscribeDialog onComplete(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }
}
