/*
 * Shows a tip that slides up and fades in, stays on screen briefly, then fades out and leaves the
 * layout. show() only posts the two animations to the view's message queue, so nothing changes
 * until the first delay passes.
 */
package com.evredor.course.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evredor.utils.DensityUtils;
import com.evredor.view.expandablelayout.util.FastOutSlowInInterpolator;

public class UnitFinishedTipView extends LinearLayout {

    public UnitFinishedTipView(Context context) {
        this(context, null);
    }

    public UnitFinishedTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitFinishedTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void show() {
        // Timeline from the call: fade-in runs 350–650 ms, the tip stays fully shown until 1700
        // ms, and the fade-out ends near 2000 ms. Each call posts its own pair of runnables and
        // none are removed, so repeated calls overlap their animations.
        postDelayed(() -> animShow(), 350);
        postDelayed(() -> animHide(), 1700);
    }

    /**
     * 出现
     */
    private void animShow() {
        // The tip must be visible before animating, because animHide() leaves it GONE.
        setVisibility(VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        // Starts 24 dp below its resting place and rises to translation 0 while alpha goes from 0
        // to 1 over the same 300 ms.
        ObjectAnimator tranAnim = ObjectAnimator.ofFloat(this, "translationY", DensityUtils.dip2px(getContext(), 24), 0);
        AnimatorSet showSet = new AnimatorSet();
        showSet.setDuration(300);
        showSet.setInterpolator(new FastOutSlowInInterpolator());
        showSet.play(tranAnim).with(alphaAnim);
        showSet.start();
    }

    /**
     * 隐藏
     */
    private void animHide() {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        alphaAnim.setDuration(300);
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the 300 ms fade ends, GONE takes the tip out of layout so it no longer
                // holds space.
                setVisibility(GONE);
            }
        });
        alphaAnim.start();
    }

}
