/*
 * Builds a modal tip dialog from dialog_ielts_tip with an optional title, message, cancel button
 * and confirm button, configured through a fluent chain. builder() must run first: it inflates the
 * layout, hides all four parts and creates the Dialog. Each setter then writes into those views
 * and raises a flag instead of showing the view. show() turns the raised flags into visibility
 * just before display, so only parts whose setters were called appear. Button handlers run the
 * caller's listener and then dismiss the dialog.
 */
package com.evredor.ielts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.DensityUtils;

public class IeltsTipDialog {

    private Context context;
    private Dialog dialog;

    private ImageView imgClose;

    private TextView tvTitle, tvContent;
    private Button btCancel, btComplete;

    /**
     * Raised by the matching setters and read only in setLayout at show time; nothing lowers them
     * again.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * Fraction of the screen width used for the card: 0.8 by default, 0.67 when getIsPad returns
     * true.
     */
    private float width = 0.8f;

    public IeltsTipDialog(Context context) {
        this.context = context;
        if (KuyuApplication.getIsPad()) {
            width = 0.67f;
        }
    }

    /**
     * Must be called before any setter, setCancelable, show or setOnDismissListener, because they
     * all use the views and Dialog created here. Calling it again creates a fresh Dialog and
     * views, which drops earlier text but keeps the raised flags.
     */
    public IeltsTipDialog builder(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ielts_tip, null);

        // 弹窗背景
        LinearLayout lLayout_bg = view.findViewById(R.id.lLayout_bg);
        // The width is fixed in pixels from the screen width, and the height wraps its content.
        // Example: a 1080 px screen with 0.8 gives (int)(864.0) = 864 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (DensityUtils.getScreenWidth() * width), ViewGroup.LayoutParams.WRAP_CONTENT);
        lLayout_bg.setLayoutParams(params);

        // 关闭图片
        imgClose = view.findViewById(R.id.imgClose);
        // Goes through dismissDialog, so a tap while the dialog is closing does not dismiss it
        // twice.
        imgClose.setOnClickListener(v -> dismissDialog());

        // 提示标题
        tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // All four parts start hidden; setLayout reveals only those whose setters ran.
        tvTitle.setVisibility(View.GONE);

        // 提示内容
        tvContent = view.findViewById(R.id.tvContent);
        tvContent.setTypeface(KuyuApplication.normalTypeface);
        tvContent.setVisibility(View.GONE);

        // 取消按钮
        btCancel = view.findViewById(R.id.tvCancel);
        btCancel.setTypeface(KuyuApplication.mediumTypeface);
        btCancel.setVisibility(View.GONE);

        // 确定按钮
        btComplete = view.findViewById(R.id.tvComplete);
        btComplete.setTypeface(KuyuApplication.mediumTypeface);
        btComplete.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // Touches outside the card do not close it, but the back key still can unless
        // setCancelable(false) is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        return this;
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        // Returns false instead of throwing when builder has not run yet.
        return false;
    }

    public IeltsTipDialog setTitle(String title) {
        showTitle = true;

        tvTitle.setText(title);

        return this;
    }

    public IeltsTipDialog setTitle(CharSequence title, TextView.BufferType bufferType) {
        showTitle = true;

        tvTitle.setText(title, bufferType);

        return this;
    }

    /**
     * sp goes to setTextSize(float), which reads it as scaled pixels.
     */
    public IeltsTipDialog setTitle(CharSequence title, int sp, int color) {
        showTitle = true;

        tvTitle.setTextSize(sp);
        tvTitle.setTextColor(color);
        tvTitle.setText(title);

        return this;
    }

    public IeltsTipDialog setTitle(CharSequence title, int sp, int color, Typeface typeface) {
        showTitle = true;

        tvTitle.setTextSize(sp);
        tvTitle.setTextColor(color);
        tvTitle.setTypeface(typeface);
        tvTitle.setText(title);

        return this;
    }

    public IeltsTipDialog setMsg(String msg) {
        showMsg = true;

        tvContent.setText(msg);

        return this;
    }

    public IeltsTipDialog setMsg(SpannableStringBuilder msg) {
        showMsg = true;

        tvContent.setText(msg);

        return this;
    }

    public IeltsTipDialog setMsg(CharSequence msg, TextView.BufferType bufferType) {
        showMsg = true;

        tvContent.setText(msg, bufferType);

        return this;
    }

    public IeltsTipDialog setMsg(CharSequence msg, int sp, int color) {
        showMsg = true;

        tvContent.setTextSize(sp);
        tvContent.setTextColor(color);
        tvContent.setText(msg);

        return this;
    }

    public IeltsTipDialog setMsg(CharSequence msg, int sp, int color, Typeface typeface) {
        showMsg = true;

        tvContent.setTextSize(sp);
        tvContent.setTextColor(color);
        tvContent.setTypeface(typeface);
        tvContent.setText(msg);

        return this;
    }

    public IeltsTipDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    /**
     * Keeps the button text from the layout. The listener must not be null, because the click
     * handler calls it before dismissing.
     */
    public IeltsTipDialog setPositiveButton(View.OnClickListener listener) {
        showPosBtn = true;

        btComplete.setOnClickListener(v -> {
            // The listener runs while the dialog is still showing, and the dialog is dismissed
            // afterwards whatever the listener did.
            listener.onClick(v);
            dialog.dismiss();
        });

        return this;
    }

    public IeltsTipDialog setPositiveButton(String btnText, final View.OnClickListener listener) {
        showPosBtn = true;

        // A null or empty text falls back to R.string.OK.
        if (TextUtils.isEmpty(btnText)) {
            btComplete.setText(R.string.OK);
        } else {
            btComplete.setText(btnText);
        }

        btComplete.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });

        return this;
    }

    public IeltsTipDialog setPositiveButton(String btnText, int textColor, final View.OnClickListener listener) {
        showPosBtn = true;

        if (TextUtils.isEmpty(btnText)) {
            btComplete.setText(R.string.OK);
        } else {
            btComplete.setText(btnText);
        }
        btComplete.setTextColor(textColor);
        btComplete.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });

        return this;
    }

    public IeltsTipDialog setNegativeButton(View.OnClickListener listener) {
        showNegBtn = true;

        btCancel.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });

        return this;
    }

    public IeltsTipDialog setNegativeButton(String btnText, final View.OnClickListener listener) {
        showNegBtn = true;

        // A null or empty text falls back to R.string.cancel.
        if (TextUtils.isEmpty(btnText)) {
            btCancel.setText(R.string.cancel);
        } else {
            btCancel.setText(btnText);
        }

        btCancel.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });

        return this;
    }

    public IeltsTipDialog setNegativeButton(String btnText, int textColor, final View.OnClickListener listener) {
        showNegBtn = true;

        if (TextUtils.isEmpty(btnText)) {
            btCancel.setText(R.string.cancel);
        } else {
            btCancel.setText(btnText);
        }
        btCancel.setTextColor(textColor);
        btCancel.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });

        return this;
    }

    /**
     * Only ever makes views visible, so a part shown once stays visible on later shows.
     */
    private void setLayout() {
        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            tvContent.setVisibility(View.VISIBLE);
        }

        if (showNegBtn) {
            btCancel.setVisibility(View.VISIBLE);
        }

        if (showPosBtn) {
            btComplete.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        // A call while the dialog is already showing does nothing, including the visibility
        // update.
        if (!dialog.isShowing()) {
            setLayout();
            dialog.show();
        }
    }

    public void dismissDialog() {
        // The null check allows this to be called before builder, and the isShowing check allows
        // repeated calls.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Changes only the text size and does not raise showMsg, so the message stays hidden unless a
     * setMsg overload is also called.
     */
    public IeltsTipDialog setMsgSize(float size) {
        tvContent.setTextSize(size);
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Replaces any dismiss listener already set on the Dialog. The given listener then fires
        // on every dismiss, including those triggered by the button handlers.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onDismiss(dialogInterface);
            }
        });
    }
}
