/*
 * Builds the whole dialog in code: a rounded, translucent black panel holding a 40dp progress
 * spinner and a white message line. The type argument sets whether an outside touch closes it. The
 * three shorter constructors fill in no message and type 0.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evredor.R;

/**
 * Loading dialog: a spinning circle with an optional message below it. Type 1 keeps the dialog
 * from being dismissed by a touch outside, so the screen behind cannot be clicked again while
 * the work runs.
 */
public class CircleProgressDialog extends Dialog {

    public static final int TYPE_BLOCK_CLICKS = 1;

    public CircleProgressDialog(Context context) {
        this(context, null, 0);
    }

    public CircleProgressDialog(Context context, String msg) {
        this(context, msg, 0);
    }

    public CircleProgressDialog(Context context, int type) {
        this(context, null, type);
    }

    public CircleProgressDialog(Context context, String msg, int type) {
        super(context, R.style.CircleProgressDialog);
        // Sizes are given in dp and multiplied by the screen density, so 16dp is 32px at density
        // 2.
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (16 * dp);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // An alpha of 0xCC is about 80 percent opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        root.setBackground(bg);
        root.addView(new ProgressBar(context), new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        TextView tvMsg = new TextView(context);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setPadding(0, (int) (8 * dp), 0, 0);
        tvMsg.setText(msg);
        // An empty or null message hides the text line with GONE, so the panel shrinks to the
        // spinner alone.
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        root.addView(tvMsg);
        setContentView(root);
        // Any type other than 1, including the default 0, lets an outside touch cancel the dialog.
        setCanceledOnTouchOutside(type != TYPE_BLOCK_CLICKS);
    }
}
