// Stand-in for Alibaba OpenIM's IMAnimatorUtil: slide-in and slide-out animators for panels.
package com.alibaba.mobileim.kit.imageviewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public class IMAnimatorUtil {
    private static final long DURATION = 250;
    private static IMAnimatorUtil instance;

    public static synchronized IMAnimatorUtil getInstance(Context context) {
        if (instance == null) instance = new IMAnimatorUtil();
        return instance;
    }

    private static float h(View v) {
        return v.getHeight() > 0 ? v.getHeight() : v.getResources().getDisplayMetrics().heightPixels / 4f;
    }

    public Animator getDefaultBottomInAnimator(View v) {
        return ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, h(v), 0).setDuration(DURATION);
    }

    public Animator getDefaultBottomOutAnimator(View v) {
        return ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, 0, h(v)).setDuration(DURATION);
    }

    public Animator getDefaultUpInAnimator(View v) {
        return ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, -h(v), 0).setDuration(DURATION);
    }

    public Animator getDefaultUpOutAnimator(View v) {
        return ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, 0, -h(v)).setDuration(DURATION);
    }

    public void showLayout(View v, Animator animator) {
        v.setVisibility(View.VISIBLE);
        if (animator != null) animator.start();
    }

    public void hideLayout(final View v, Animator animator) {
        if (animator == null) {
            v.setVisibility(View.GONE);
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                v.setVisibility(View.GONE);
            }
        });
        animator.start();
    }
}
