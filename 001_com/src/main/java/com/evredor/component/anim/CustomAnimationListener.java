/*
 * Stubs only the repeat callback, so subclasses must still implement onAnimationStart and
 * onAnimationEnd.
 */
package com.evredor.component.anim;

import android.view.animation.Animation;

/**
 * 封装动画侦听
 *
 */
public abstract class CustomAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
