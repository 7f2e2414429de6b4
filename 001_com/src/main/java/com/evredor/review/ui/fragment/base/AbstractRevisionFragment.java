/*
 * Declares the steps that every revision exercise fragment must provide: recording answers,
 * playback, checking, right and wrong handling, moving to the next exercise, stopping recording
 * and cleanup. It also supplies matching slide-in and slide-out animations for a tip layout. The
 * abstract methods are package-private, so a concrete subclass must sit in this package to
 * implement them.
 */
package com.evredor.review.ui.fragment.base;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.evredor.fragments.LazyLoadBaseFragment;

public abstract class AbstractRevisionFragment extends LazyLoadBaseFragment {

    abstract void addCorrectData(String taskid);

    abstract void addWrongData(String taskid);

    public static final int MIN_COIN_FOR_EXCHANGE_HEART = 50;

    /**
     * 注销的时候一些操作
     */
    abstract void doDestroy();

    /**
     * 播放
     */
    abstract void prePlay();


    abstract void check();

    /**
     * 回答正确
     */
    abstract void formRight();

    /**
     * 回答错误
     */
    abstract void formWrong();

    /**
     * 执行进入下个任务前操作
     */
    abstract void preNextForm();

    /**
     * 停止录音
     */
    abstract void stopRecorder();

    /**
     * Y goes from 1 to 0 parent heights, so the layout rises from just below the parent into place
     * over 400 ms while X stays fixed. fillAfter keeps the end position once the animation
     * finishes.
     */
    protected Animation getShowTipLayoutAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new FastOutSlowInInterpolator());
        return translateAnimation;
    }

    /**
     * The reverse of the show animation: Y goes from 0 to 1 parent height, sliding the layout down
     * out of view. fillAfter keeps it there, because a view animation does not move the view
     * itself, and without fillAfter the view would snap back.
     */
    protected Animation getHideTipLayoutAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1);
        translateAnimation.setDuration(400);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new FastOutSlowInInterpolator());
        return translateAnimation;
    }
}
