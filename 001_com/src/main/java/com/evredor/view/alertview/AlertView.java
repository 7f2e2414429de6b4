/*
 * Builds the whole view tree in the constructor: a dimmed full-screen FrameLayout holding a
 * rounded white column of text rows and buttons separated by hairlines. show() attaches that tree
 * to the activity's content view and plays the enter animation. dismiss() plays the exit
 * animation, then detaches the tree and calls the dismiss listener. Whether the alert is showing
 * is read from whether the root has a parent, and isDismissing guards only the exit animation.
 */
package com.evredor.view.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Option sheet (Style.ActionSheet, at the bottom) or alert (Style.Alert, centred) drawn over the
 * activity content: optional title and message, destructive buttons (red), other buttons and a
 * cancel button. A tap reports the button's position to the item listener and dismisses.
 */
public class AlertView {

    public enum Style {
        ActionSheet, Alert
    }

    /**
     * Position reported by the cancel button; that button is kept out of buttons, so indexes in
     * that list match item positions.
     */
    protected static final int CANCEL_POSITION = -1;
    private static final int BLUE = 0xFF007AFF;

    protected final Context context;
    /**
     * Holds the item buttons in position order (destructive first, then others), without cancel;
     * PlanAlertView styles them by this index.
     */
    protected final List<TextView> buttons = new ArrayList<>();
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final int gravity;
    private final OnItemClickListener onItemClickListener;
    private OnDismissListener onDismissListener;
    private boolean cancelable;
    /**
     * Stays true from the start of the exit animation until the root is removed, so repeated
     * dismiss calls during the animation do nothing.
     */
    private boolean isDismissing;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        gravity = style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER;
        // The context must be an Activity, otherwise this cast throws; the alert is added to its
        // android.R.id.content view.
        decorView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        float dp = context.getResources().getDisplayMetrics().density;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        // A tap on the dim area dismisses only after setCancelable(true); cancelable starts as
        // false.
        rootView.setOnClickListener(v -> {
            if (cancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        // Clickable so that taps on the panel are consumed and never reach the dim root's dismiss
        // handler.
        contentContainer.setClickable(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        contentContainer.setBackground(bg);
        int margin = (int) (10 * dp);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        // Centred alerts get 40 dp side margins (4 × 10 dp) and sheets get 10 dp, with 10 dp top
        // and bottom in both cases.
        lp.setMargins(margin * (gravity == Gravity.CENTER ? 4 : 1), margin, margin * (gravity == Gravity.CENTER ? 4 : 1), margin);
        rootView.addView(contentContainer, lp);
        if (!TextUtils.isEmpty(title)) {
            contentContainer.addView(text(title, 0xFF8F8F8F, 15));
        }
        if (!TextUtils.isEmpty(msg)) {
            contentContainer.addView(text(msg, 0xFF8F8F8F, 14));
        }
        List<String> items = new ArrayList<>();
        // Destructive and other labels share one index range. With 2 destructive and 3 others,
        // positions 0-1 are red and 2-4 are blue.
        int destructiveCount = destructive == null ? 0 : destructive.length;
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        for (int i = 0; i < items.size(); i++) {
            addButton(items.get(i), i < destructiveCount ? Color.RED : BLUE, i);
        }
        // Cancel is added last, so it sits at the bottom, and only when its label is non-empty.
        if (!TextUtils.isEmpty(cancel)) {
            addButton(cancel, BLUE, CANCEL_POSITION);
        }
    }

    private TextView text(String s, int color, int sp) {
        float dp = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding((int) (10 * dp), (int) (12 * dp), (int) (10 * dp), (int) (12 * dp));
        return tv;
    }

    private void addButton(String label, int color, final int position) {
        // A 1 px divider goes before every button unless the panel is still empty, that is, with
        // no title, message or earlier button.
        if (contentContainer.getChildCount() > 0) {
            View line = new View(context);
            line.setBackgroundColor(0xFFDDDDDD);
            contentContainer.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView button = text(label, color, 17);
        // The listener gets the position first and dismiss runs after it, so a dismiss listener
        // fires after the item listener.
        button.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(AlertView.this, position);
            }
            dismiss();
        });
        contentContainer.addView(button);
        if (position != CANCEL_POSITION) {
            buttons.add(button);
        }
    }

    public AlertView setCancelable(boolean isCancelable) {
        this.cancelable = isCancelable;
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void removeDismissListener() {
        onDismissListener = null;
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Returns at once while the root is attached, and that includes the exit animation, because
     * the root is removed only at its end.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context, AlertAnimateUtil.getAnimationResource(gravity, true)));
    }

    public void dismiss() {
        if (isDismissing || !isShowing()) {
            return;
        }
        isDismissing = true;
        Animation out = AnimationUtils.loadAnimation(context, AlertAnimateUtil.getAnimationResource(gravity, false));
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted so that it runs after the animation callback returns.
                // isDismissing clears and onDismiss runs only after detaching, so isShowing() is
                // already false inside onDismiss.
                decorView.post(() -> {
                    decorView.removeView(rootView);
                    isDismissing = false;
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(AlertView.this);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(out);
    }
}
