/*
 * Briefly shows a tip by fading it in and fading it out again. show makes the view visible and
 * animates alpha from 0 to 1. It then posts a fade-out 1.5 s later, which sets the view GONE when
 * it ends. isShowing is true from the start of the fade-in until the fade-out finishes.
 */
package com.evredor.course.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class UnlockTipView extends LinearLayout {

    private boolean isShowing;

    public UnlockTipView(Context context) {
        this(context, null);
    }

    public UnlockTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        animShow();
        // Each call posts its own delayed hide, so calling show twice in a row schedules two
        // fade-outs.
        postDelayed(() -> animHide(), 1500);
    }

    private void animShow() {
        setVisibility(VISIBLE);
        isShowing = true;
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).start();
    }

    private void animHide() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is set GONE only when the fade-out ends, so it stays on screen through
                // the whole fade.
                setVisibility(GONE);
                isShowing = false;
            }
        });
        objectAnimator.start();
    }

    public boolean isShowing() {
        return isShowing;
    }
}
