/*
 * builder() makes every view and the Dialog, so it must run before any setter, which writes
 * straight into those views. The setters fill the title and message, which stay hidden until set,
 * and bind the two buttons while recording which ones were asked for in showPos and showNeg.
 * show() then runs setLayout to pick visible buttons and the divider from those flags before
 * displaying, so buttons may be set in any order up to that point.
 */
package com.evredor.view.uilalertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;

/**
 * iOS-style alert: optional title, a message and one or two buttons. Configured by chained calls
 * after {@link #builder()}; a button click dismisses the dialog and then calls its listener.
 * Without any button a single OK button that only dismisses is shown.
 */
public class AlertDialog {

    private static final int BLUE = 0xFF037BFF;
    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View lineButton;
    private boolean showNeg;
    private boolean showPos;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // Rounded white card, 10 dp radius; at density 3 that is 30 px.
        bg.setCornerRadius(10 * dp);
        root.setBackground(bg);
        txtTitle = text(17, Color.BLACK);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setPadding((int) (15 * dp), (int) (15 * dp), (int) (15 * dp), 0);
        txtTitle.setVisibility(View.GONE);
        txtMsg = text(16, Color.BLACK);
        txtMsg.setPadding((int) (15 * dp), (int) (15 * dp), (int) (15 * dp), (int) (15 * dp));
        txtMsg.setVisibility(View.GONE);
        root.addView(txtTitle);
        root.addView(txtMsg);
        View line = new View(context);
        line.setBackgroundColor(0xFFC6C6C6);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout buttons = new LinearLayout(context);
        btnNeg = text(16, BLUE);
        btnPos = text(16, BLUE);
        btnPos.setTypeface(Typeface.DEFAULT_BOLD);
        lineButton = new View(context);
        lineButton.setBackgroundColor(0xFFC6C6C6);
        // Both buttons have weight 1 on zero width, so they split the row evenly and a lone
        // visible button fills it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (43 * dp), 1);
        buttons.addView(btnNeg, lp);
        buttons.addView(lineButton, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, (int) (43 * dp), 1));
        root.addView(buttons);
        // The content is 80% of the screen width: 1080 px gives 864 px.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView text(int sp, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setVisibility(View.VISIBLE);
        // Calling setTitle shows the title even with empty or null text, which becomes "".
        txtTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        return this;
    }

    public AlertDialog setTitle(String title, int size, int color, boolean bold) {
        setTitle(title);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        txtTitle.setTextColor(color);
        // Sets plain or bold; the bold default from builder() is replaced either way.
        txtTitle.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    public AlertDialog setTitleBold(String title, int size, int color) {
        return setTitle(title, size, color, true);
    }

    /** Picture (width x height px) above the title. */
    public AlertDialog setTitleImg(int resId, int width, int height) {
        ImageView img = new ImageView(context);
        img.setImageResource(resId);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = (int) (15 * context.getResources().getDisplayMetrics().density);
        ((LinearLayout) txtTitle.getParent()).addView(img, 0, lp);
        return this;
    }

    public AlertDialog setMsg(CharSequence msg) {
        txtMsg.setVisibility(View.VISIBLE);
        // A null message becomes "", and the message is shown in any case.
        txtMsg.setText(msg == null ? "" : msg);
        return this;
    }

    public AlertDialog setMsg(CharSequence msg, int size, int color) {
        setMsg(msg);
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        txtMsg.setTextColor(color);
        return this;
    }

    public AlertDialog setMsgSize(float size) {
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPos = true;
        bind(btnPos, text, listener);
        return this;
    }

    public AlertDialog setPositiveButton(String text, int color, final View.OnClickListener listener) {
        setPositiveButton(text, listener);
        btnPos.setTextColor(color);
        return this;
    }

    public AlertDialog setPositiveButtonBold(String text, int color, final View.OnClickListener listener) {
        setPositiveButton(text, color, listener);
        btnPos.setTypeface(Typeface.DEFAULT_BOLD);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNeg = true;
        bind(btnNeg, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, int color, final View.OnClickListener listener) {
        setNegativeButton(text, listener);
        btnNeg.setTextColor(color);
        return this;
    }

    private void bind(TextView button, String text, final View.OnClickListener listener) {
        // Empty or null text falls back to the platform's OK string.
        button.setText(TextUtils.isEmpty(text) ? context.getString(android.R.string.ok) : text);
        button.setOnClickListener(v -> {
            // Dismisses first, then calls the listener, which may be null.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    private void setLayout() {
        // With no button set, the positive button becomes an OK that only dismisses.
        if (!showPos && !showNeg) {
            bind(btnPos, null, null);
        }
        // Positive shows when set or when negative is not; both set shows both with the divider,
        // only negative hides positive and the divider.
        btnPos.setVisibility(showPos || !showNeg ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNeg ? View.VISIBLE : View.GONE);
        // The divider appears only when both buttons show.
        lineButton.setVisibility(btnPos.getVisibility() == View.VISIBLE && showNeg ? View.VISIBLE : View.GONE);
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public boolean isShowing() {
        // Returns false before builder() has run.
        return dialog != null && dialog.isShowing();
    }

    public void dismissDialog() {
        // Does nothing before builder() has run.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
