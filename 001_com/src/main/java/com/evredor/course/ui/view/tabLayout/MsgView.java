/*
 * Styles itself in code instead of from attributes: centered text in the white colour resource
 * over a GradientDrawable filled with color_f8695b.
 */
package com.evredor.course.ui.view.tabLayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.evredor.R;

/**
 * Small round badge on a tab (unread count or dot), white text on a red pill.
 */
public class MsgView extends AppCompatTextView {

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.white));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(ContextCompat.getColor(context, R.color.color_f8695b));
        // A radius far larger than any badge makes both ends fully round, so the pill shape holds
        // for any text width.
        bg.setCornerRadius(1000f);
        setBackground(bg);
    }
}
