/*
 * Centered dialog that asks for a role name: confirm hands the trimmed text to the Callback and
 * closes, and close just closes. The constructor sets the window gravity, but the view binding and
 * click listeners exist only after onCreate, which runs when the dialog is first shown. Tapping
 * outside cancels the dialog without calling the callback.
 */
package com.evredor.contest.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.databinding.DialogEditRoleBinding;
import com.evredor.utils.ClickCheckUtils;

/**
 * 修改队员角色：输入角色名后确认
 */
public class EditRoleDialog extends Dialog implements View.OnClickListener {
    /**
     * Null until onCreate inflates the layout.
     */
    private DialogEditRoleBinding binding;
    private final Context context;
    private Callback callback;

    public interface Callback {
        void onConfirm(String value);
    }

    public EditRoleDialog(Context context) {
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
        binding = DialogEditRoleBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.imgClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickCheckUtils reports as too fast, with 500 as its interval, are dropped and
        // leave the dialog open.
        if (ClickCheckUtils.isFastClick(500)) return;
        if (v == binding.tvConfirm) {
            String value = binding.etRole.getText().toString().trim();
            // 未输入角色时不提交
            if (TextUtils.isEmpty(value)) {
                // Returning before dismiss keeps the dialog open so a role can still be typed.
                return;
            }
            if (callback != null) {
                callback.onConfirm(value);
            }
        }
        dismiss();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
