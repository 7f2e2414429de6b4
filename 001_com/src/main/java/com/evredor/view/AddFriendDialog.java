/*
 * Builds a popup with a text field and cancel and confirm buttons, and hands the entered text to a
 * listener. Callers construct it, call builder() to inflate the layout, create the Dialog and
 * schedule the keyboard, then call show(). setCancelable needs the Dialog that builder() creates.
 * Confirm checks connectivity first. Cancel, confirm and dismissDialog all ask the input method to
 * hide the keyboard before closing the dialog.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.evredor.R;
import com.evredor.databinding.DialogAddFriendBinding;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

public class AddFriendDialog {

    private Context context;
    private Dialog dialog;
    private DialogAddFriendBinding binding;
    private OnItemClickListener listener;

    public AddFriendDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new binding and Dialog, replacing the ones an earlier call built.
     */
    public AddFriendDialog builder() {
        // 获取Dialog视图
        binding = DialogAddFriendBinding.inflate(LayoutInflater.from(context));
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);  // 添加动画
        }

        initView();
        showSoftKeyboard();
        return this;
    }

    private void initView() {
        binding.tvCancel.setOnClickListener(view -> dismissDialog());

        binding.tvConfirm.setOnClickListener(view -> {
            // When offline, a tap shows a network toast and closes the dialog without calling the
            // listener, so the callback only receives input while connectivity is reported.
            if(!NetUtil.isNetworkOk(context)){
                CustomToast.showNetworkFailed(context);
                dismissDialog();
                return;
            }
            if(listener != null){
                String content = binding.etContent.getText().toString().trim();
                // Blank or whitespace-only input falls back to the field's hint text; typing "  "
                // sends the hint instead of an empty string.
                if(TextUtils.isEmpty(content)){
                    content = binding.etContent.getHint().toString();
                }
                listener.onConfirmClick(content);
            }
            // Runs whether or not a listener is set, so confirm always closes the dialog.
            dismissDialog();
        });

    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Uses dialog directly, so call this only after builder().
     */
    public AddFriendDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        // 显示dialog
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (null != dialog && dialog.isShowing()) {
            // Asks for the keyboard to be hidden while the dialog is still showing, before it is
            // dismissed.
            hideSoftKeyboard();
            dialog.dismiss();
        }
    }

    /**
     * 显示键盘
     */
    private void showSoftKeyboard() {
        binding.etContent.setFocusable(true);
        binding.etContent.setFocusableInTouchMode(true);
        binding.etContent.requestFocus();
        //延迟显示键盘
        binding.etContent.postDelayed(() -> {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(binding.etContent,0);
            }

        }, 200);
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips the keyboard state rather than forcing it hidden, so it is
            // only called when the input method reports being active.
            if (imm.isActive()){
                //隐藏软键盘
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onConfirmClick(String text);
    }
}
