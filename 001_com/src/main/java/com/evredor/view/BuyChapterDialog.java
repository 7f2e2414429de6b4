/*
 * Wraps a Dialog that offers a chapter purchase, showing a coin balance, a confirm button and an
 * underlined text link. builder must run first, because it inflates the layout and creates the
 * dialog and the view references the other methods use. The setters return this, so calls can be
 * chained before show. The confirm and link listeners run the caller's handler and then dismiss
 * the dialog, and the close icon dismisses it through onClick.
 */
package com.evredor.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

/**
 * 购买章节会员界面
 */

public class BuyChapterDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView tvContent;
    private ImageView imgClose;

    private TextView tvComplete;
    private TextView tvBalance;

    public BuyChapterDialog(Context context) {
        this.context = context;
    }

    public BuyChapterDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_chapter, null);
        initView(view);
        return this;
    }

    private void initView(View view) {
        imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        // setFlags replaces all the paint flags with the underline flag, which is why
        // anti-aliasing is switched back on in the next line.
        tvContent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvContent.getPaint().setAntiAlias(true);
        tvComplete = (TextView) view.findViewById(R.id.tv_confirm);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
    }

    public boolean isShowing() {
        // Returns false instead of failing when builder has not yet created the dialog.
        if (dialog != null) {
            return dialog.isShowing();
        }

        return false;
    }

    public BuyChapterDialog setCancelable(boolean cancel) {
        // Unlike isShowing, show and dismissDialog, this setter and the other setters need builder
        // to have run, because they use its fields without a null check.
        dialog.setCancelable(cancel);
        return this;
    }

    public BuyChapterDialog setCoinsbalance(int balance) {
        // The balance is turned into a string and passed to the xx_coin_left format, so that
        // format's placeholder must accept a string argument.
        tvBalance.setText(String.format(context.getString(R.string.xx_coin_left), balance + ""));
        return this;
    }

    public BuyChapterDialog onCallBack(final View.OnClickListener listener) {
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's handler runs before the dismissal, so it still sees the dialog
                // open.
                listener.onClick(v);
                dismissDialog();
            }
        });
        return this;
    }

    public BuyChapterDialog onIntent(final View.OnClickListener listener) {
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismissDialog();
            }
        });
        return this;
    }

    private void startScaleAnim(View view) {
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleX", 0.98f, 1.0f, 0.98f);
        animator.setInterpolator(new LinearInterpolator());
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleY", 0.98f, 1f, 0.98f);
        animator1.setInterpolator(new LinearInterpolator());
        animationSet.playTogether(animator, animator1);
        animationSet.setDuration(800);
        animationSet.start();
    }

    public void show() {
        // show and dismissDialog check the current state first, so repeated calls do nothing
        // further.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            dismissDialog();
        }
    }
}
