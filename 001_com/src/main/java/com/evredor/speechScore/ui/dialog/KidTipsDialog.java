/*
 * Shows a tips popup with a title and a button that closes it, wrapping a platform Dialog. Call
 * builder() first, because it inflates the layout and creates the Dialog and the title view.
 * setCancelable and setTitle use those objects directly, while isShowing, show and dismissDialog
 * check for a null dialog first. The setters return this, so calls can be chained after builder().
 */
package com.evredor.speechScore.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.evredor.R;

/**
 * @Description:(孩子进步)评分标准弹窗
 */

public class KidTipsDialog implements View.OnClickListener{

    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvComplete;


    public KidTipsDialog(Context context) {
        this.context = context;
    }


    /**
     * The layout is inflated with no parent, and initView then makes it the content of a new
     * Dialog. Calling this again replaces the earlier Dialog.
     */
    public KidTipsDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_kid_tips, null);
        // 初始化控件
        initView(view);

        return this;
    }

    private void initView(View view) {
        // 获取自定义Dialog布局中的控件
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvComplete = (TextView) view.findViewById(R.id.tv_complete);
        tvComplete.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);

    }

    /**
     * 是否正在显示
     * @return
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * 是否可以取消，点击外部区域和点击返回键
     * @param cancel
     */
    public KidTipsDialog setCancelable(boolean cancel) {
        // Uses dialog without a null check, so builder() must have run first.
        dialog.setCancelable(cancel);

        return this;
    }

    /**
     * 设置标题
     * @param title
     * @return
     */
    public KidTipsDialog setTitle(String title) {
        // Uses tvTitle, which is set only by builder().
        tvTitle.setText(title);

        return this;
    }


    /**
     * 显示Dialog
     */
    public void show() {
        // The isShowing check makes repeated show calls harmless, and a null dialog (builder not
        // yet called) does nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭Dialog
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is attached only to tv_complete, so this is the only click handled.
        if (v.getId() == R.id.tv_complete) {
            dismissDialog();
        }
    }
    /**
     * Pulses the view's scale from 0.98 up to 1 and back to 0.98 on both axes together, linearly,
     * once over 800 ms.
     */
    private void startScaleAnim(View view) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 0.98f, 1f, 0.98f);
        animX.setInterpolator(new LinearInterpolator());
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 0.98f, 1f, 0.98f);
        animY.setInterpolator(new LinearInterpolator());
        set.playTogether(animX,animY);
        set.setDuration(800);
        set.start();
    }
}
