/*
 * Bottom-anchored share sheet with two tap targets that hands the chosen one to a caller-supplied
 * CallBack. The constructor inflates the binding, sizes the window and wires both rows to onClick.
 * show() then moves the window to the bottom with an animation. onClick closes the dialog before
 * calling back, so setCallback must be called before the first tap, since the field is used
 * without a null check.
 */
package com.evredor.view.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.databinding.DialogSignShareBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;

public class SignShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Inflated at field initialization, which runs before the constructor body, so setContentView
     * below can already use binding.getRoot().
     */
    private DialogSignShareBinding binding = DialogSignShareBinding.inflate(getLayoutInflater());
    private CallBack callback;
    private Context context;

    public SignShareDialog(Context context) {
        super(context, R.style.dialog_alpha);
        setContentView(binding.getRoot());

        Window window = this.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Height is fixed at 145 dp converted to pixels, while the width spans the whole
            // window.
            params.height = DensityUtils.dip2px(getContext(), 145);
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
        }
        this.context = context;
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        binding.llWechat.setOnClickListener(this);
        binding.llWechatMoments.setOnClickListener(this);
    }

    @Override
    public void show() {
        final Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowsAnim);
            // Replaces the centered gravity set in the constructor, so the sheet opens at the
            // bottom.
            window.setGravity(Gravity.BOTTOM);
            super.show();
        }

    }

    @Override
    public void onClick(View view) {
        // Taps that ClickCheckUtils.isFastClick(500) flags are ignored, so a quick double tap does
        // not dismiss and call back twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        dismiss();
        switch (view.getId()) {
            case R.id.ll_wechat:
                callback.onShareWechat();
                break;
            case R.id.ll_wechat_moments:
                callback.onShareWechatMoments();
                break;
        }
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    public interface CallBack {
        void onShareWechat();

        void onShareWechatMoments();
    }
}
