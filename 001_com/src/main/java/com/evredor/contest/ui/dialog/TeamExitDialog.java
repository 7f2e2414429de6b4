/*
 * Centered confirm dialog with close, cancel and confirm buttons: only confirm calls the Callback,
 * and every accepted tap then dismisses the dialog. Gravity is set in the constructor, and the
 * binding and listeners are set up in onCreate when the dialog is first shown. Tapping outside
 * cancels it without a callback.
 */
package com.evredor.contest.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.databinding.DialogTeamExitBinding;
import com.evredor.utils.ClickCheckUtils;

/**
 * 移除队员确认
 */
public class TeamExitDialog extends Dialog implements View.OnClickListener {
    private DialogTeamExitBinding binding;
    private final Context context;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public TeamExitDialog(Context context) {
        super(context, R.style.dialog_alpha);
        this.context = context;
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTeamExitBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.imgClose.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickCheckUtils judges too fast, with 500 as its interval, are dropped without
        // dismissing.
        if (ClickCheckUtils.isFastClick(500)) return;
        // With no callback set, confirm still falls through to dismiss.
        if (v == binding.tvConfirm && callback != null) {
            callback.onConfirm();
        }
        // Close and cancel reach here directly, so they behave the same.
        dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
