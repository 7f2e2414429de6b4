/*
 * Builder-style wrapper around a Dialog that shows an optional message with zero, one or two
 * buttons. Callers construct it and must call builder() before any setter, since the setters use
 * the views and dialog that builder() creates. They then chain setMsg and the button setters and
 * finally call show(). The setters configure views and record requests in three flags, which
 * setLayout, run by show(), reads to pick the visible buttons and their backgrounds.
 */
package com.evredor.view.uilalertview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.DensityUtils;

/**
 * 选择样式弹框
 */
public class AlertContentDialog {

    /**
     * Used only by builder() to inflate the layout and create the Dialog.
     */
    private Context context;
    /**
     * Null until builder() runs; isShowing and dismissDialog check for that, while the other
     * methods assume it is already set.
     */
    private Dialog dialog;
    private Button btCancel;
    private Button btConfirm;
    private TextView tvContent;//弹出框的内容。
    private ImageView dividerView;

    /**
     * Set by setMsg and the button setters and never cleared, so a later show() lays out the same
     * buttons again.
     */
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * Only WHITE_STYLE changes anything: any other value, including the 0 left by the one-argument
     * constructor, selects the normal layout and theme.
     */
    public static final int NORMAL_STYLE = 0x1010;
    public static final int WHITE_STYLE = 0x1011;

    // 对话框默认宽度为屏幕的0.7，平板为0.67
    private float width = 0.7f;
    private int style;

    /**
     * 正常样式
     */
    public AlertContentDialog(Context context) {
        this.context = context;
        // Tablets use 0.67 of the screen width instead of 0.7, applied in builder(); on a 1080 px
        // wide screen the box is 756 px on a phone and 723 px on a tablet.
        if(KuyuApplication.getIsPad()){
            width = 0.67f;
        }
    }

    /**
     * @param: int style
     * @function:设置不通样式
     */
    public AlertContentDialog(Context context, int style) {
        this.style = style;
        this.context = context;
        if (KuyuApplication.getIsPad()) {
            width = 0.67f;
        }
    }

    /**
     * Picks layout and theme by style, looks up the message, both buttons and the divider, and
     * hides all four so setLayout can reveal only what was requested.
     */
    @SuppressLint("InflateParams")
    public AlertContentDialog builder() {
        // 获取Dialog布局
        View view;
        int themeId;
        if (style == WHITE_STYLE) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_white, null);
            themeId = R.style.ActionSheetDialogStyle;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_content, null);
            themeId = R.style.AlertDialogStyle;
        }
        // 获取自定义Dialog布局中的控件
        LinearLayout lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        // Shown again in setLayout only if a setMsg variant was called.
        tvContent = (TextView) view.findViewById(R.id.txt_msg);
        tvContent.setVisibility(View.GONE);
        btCancel = (Button) view.findViewById(R.id.btn_neg);
        btCancel.setVisibility(View.GONE);
        btConfirm = (Button) view.findViewById(R.id.btn_pos);
        btConfirm.setVisibility(View.GONE);
        dividerView = (ImageView) view.findViewById(R.id.img_line);
        dividerView.setVisibility(View.GONE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, themeId);
        dialog.setContentView(view);


        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth() * width), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 设置消息内容
     *
     * @param msg 文字内容
     */
    public AlertContentDialog setMsg(String msg) {
        // The text is set at once, but the view only becomes visible when show() runs setLayout.
        showMsg = true;
        tvContent.setText(msg);
        return this;
    }

    /**
     * 设置消息内容
     *
     * @param msg  文字内容
     * @param type 设置使用　SPANNABLE 格式
     */
    public AlertContentDialog setMsg(CharSequence msg, TextView.BufferType type) {
        showMsg = true;
        tvContent.setText(msg, type);
        return this;
    }

    public AlertContentDialog setMsg(CharSequence msg, int size, int color) {
        showMsg = true;
        tvContent.setTextSize(size);
        tvContent.setTextColor(color);
        tvContent.setText(msg);
        return this;
    }

    public AlertContentDialog setMsg(CharSequence msg, int size, int color, Typeface typeface) {
        showMsg = true;
        tvContent.setTextSize(size);
        tvContent.setTextColor(color);
        tvContent.setTypeface(typeface);
        tvContent.setText(msg);
        return this;
    }

    /**
     * dialog是否取消
     *
     * @param cancel
     */
    public AlertContentDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 设置确定按钮
     *
     * @param listener
     */
    public AlertContentDialog setPositiveButton(final View.OnClickListener listener) {
        showPosBtn = true;
        // The listener runs first and the dialog is dismissed afterwards, on every tap of the
        // button.
        btConfirm.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * 设置确定按钮
     *
     * @param listener
     */
    public AlertContentDialog setPositiveButton(String Btn, final View.OnClickListener listener) {
        showPosBtn = true;
        // A null or empty label falls back to the OK string resource.
        if (TextUtils.isEmpty(Btn))
            btConfirm.setText(R.string.OK);
        else
            btConfirm.setText(Btn);
        btConfirm.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public AlertContentDialog setPositiveButton(String Btn, int color, final View.OnClickListener listener) {
        showPosBtn = true;
        if (TextUtils.isEmpty(Btn))
            btConfirm.setText(R.string.OK);
        else
            btConfirm.setText(Btn);
        btConfirm.setTextColor(color);
        btConfirm.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * 设置取消按钮
     *
     * @param listener
     */
    public AlertContentDialog setNegativeButton(final View.OnClickListener listener) {
        showNegBtn = true;
        btCancel.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * 设置取消按钮
     *
     * @param listener
     */
    public AlertContentDialog setNegativeButton(String Btn, final View.OnClickListener listener) {
        showNegBtn = true;
        // A null or empty label falls back to the cancel string resource.
        if (TextUtils.isEmpty(Btn))
            btCancel.setText(R.string.cancel);
        else
            btCancel.setText(Btn);
        btCancel.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    public AlertContentDialog setNegativeButton(String Btn, int color, final View.OnClickListener listener) {
        showNegBtn = true;
        if (TextUtils.isEmpty(Btn))
            btCancel.setText(R.string.cancel);
        else
            btCancel.setText(Btn);
        btCancel.setTextColor(color);
        btCancel.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
        return this;
    }

    /**
     * 设置内容
     */
    private void setLayout() {
        // The branches below cover the four combinations of the two button flags, so exactly one
        // of them runs.
        if (showMsg) {
            tvContent.setVisibility(View.VISIBLE);
        }

        // With no button requested, a single OK button is forced so the dialog can still be
        // closed; its listener only dismisses.
        if (!showPosBtn && !showNegBtn) {
            btConfirm.setText(R.string.OK);
            btConfirm.setVisibility(View.VISIBLE);
            btConfirm.setBackgroundResource(R.drawable.alertdialog_single_selector);
            btConfirm.setOnClickListener(v -> dialog.dismiss());
        }

        // With both buttons, each gets the left or right selector background and the divider line
        // is shown between them.
        if (showPosBtn && showNegBtn) {
            btConfirm.setVisibility(View.VISIBLE);
            btConfirm.setBackgroundResource(R.drawable.alertdialog_right_selector);
            btCancel.setVisibility(View.VISIBLE);
            btCancel.setBackgroundResource(R.drawable.alertdialog_left_selector);
            dividerView.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            btConfirm.setVisibility(View.VISIBLE);
            btConfirm.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }

        if (!showPosBtn && showNegBtn) {
            btCancel.setVisibility(View.VISIBLE);
            btCancel.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    public void show() {
        // Skipping when already showing avoids re-running setLayout on a visible dialog; a hidden
        // one is laid out again from the current flags.
        if (!dialog.isShowing()) {
            setLayout();
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * 设置字体大小
     */

    public AlertContentDialog setMsgSize(float size) {
        // Changes only the size and leaves showMsg unchanged, so the message stays hidden unless a
        // setMsg variant was also called.
        tvContent.setTextSize(size);
        return this;
    }
}
