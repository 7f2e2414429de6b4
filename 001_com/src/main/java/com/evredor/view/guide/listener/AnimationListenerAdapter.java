package com.evredor.view.guide.listener;

import android.view.animation.Animation;

/**
 * Animation listener with empty methods, so callers override only what they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    /**
     * None of the three methods does anything, so any callback that is not overridden is ignored.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
