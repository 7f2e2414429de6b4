/*
 * Shows a title and message in a dialog pinned to the top of the window at full width. builder()
 * must run first, since it creates the binding and dialog that setTitle, setMsg and show use, and
 * calling it again replaces both. dismissDialog does nothing before builder() has run.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.databinding.DialogPermissionTipBinding;

/**
 * Banner at the top of the screen that explains why a permission is asked for, shown while the
 * system permission prompt is up.
 */
public class PermissionTipDialog {

    private final Context context;
    private Dialog dialog;
    private DialogPermissionTipBinding binding;

    public PermissionTipDialog(Context context) {
        this.context = context;
    }

    public PermissionTipDialog builder() {
        binding = DialogPermissionTipBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.dialog_transparent);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            // The width fills the window while the height follows the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public PermissionTipDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    public PermissionTipDialog setMsg(String msg) {
        binding.tvContent.setText(msg);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
