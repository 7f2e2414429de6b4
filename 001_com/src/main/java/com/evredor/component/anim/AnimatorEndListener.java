package com.evredor.component.anim;

import android.animation.Animator;

/**
 * An animator listener for code that only needs the end: the other callbacks do nothing.
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {

    /**
     * Subclasses still have to implement onAnimationEnd, the one callback left abstract.
     */
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
