/*
 * Empties the repeat and cancel callbacks, so subclasses implement only onAnimationStart and
 * onAnimationEnd of Animator.AnimatorListener.
 */
package com.evredor.component.anim;

import android.animation.Animator;

public abstract class CustomAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
