/*
 * An overlay frame that fades in over 300 ms when shown and can fade itself out again. show always
 * fades in. With autoHide it also posts a fade-out 600 ms after the call, which runs for 300 ms
 * and then sets the view GONE, so the cover disappears about 900 ms after show.
 */
package com.evredor.course.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class FormSelectedCover extends FrameLayout {

    public FormSelectedCover(Context context) {
        this(context, null);
    }

    public FormSelectedCover(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormSelectedCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show(boolean autoHide) {
        animShow();
        if (autoHide) {
            postDelayed(() -> animHide(), 600);
        }
    }

    private void animShow() {
        setVisibility(VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0, 1);
        animator.setDuration(300);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
    }

    private void animHide() {
        // Visibility is forced on before the fade-out so the alpha change from 1 to 0 is seen even
        // if the view was hidden in the meantime.
        setVisibility(VISIBLE);
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        anim.setDuration(300);
        anim.setInterpolator(new FastOutSlowInInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                FormSelectedCover.this.setVisibility(GONE);
            }
        });
        anim.start();
    }
}
