/*
 * Leaves the start and repeat callbacks empty, so a subclass need only implement onAnimationEnd.
 */
package com.evredor.component.anim;

import android.view.animation.Animation;

/**
 * 封装动画侦听
 *
 */
public abstract class AnimationEndListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
