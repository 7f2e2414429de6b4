/*
 * Declares the steps every exercise-form fragment must supply: checking an answer, reacting to a
 * right or wrong result, recording form codes, preparing the next form, playback, stopping the
 * recorder and teardown. It also supplies the `over` flag and two matching slide animations for
 * the tip panel of recording forms. Most of the abstract methods have package-private access, so
 * any class that overrides them must sit in this same package.
 */
package com.evredor.course.ui.fragment.base;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.evredor.fragments.LazyLoadBaseFragment;

public abstract class AbstractFormFragment extends LazyLoadBaseFragment {
    /**
     * Coin threshold published as a constant; no logic in this class reads it.
     */
    public static final int MIN_COIN_FOR_EXCHANGE_HEART = 50;

    /**
     * Set once the current form is answered; the sentence adapters then ignore further taps.
     */
    protected boolean over;

    public boolean isOver() {
        return over;
    }

    abstract void preNextForm();

    /**
     * 做对题时添加到做对题列表
     * @param formCode
     */
    abstract void addCorrectData(String formCode);

    /**
     * 做错题时添加到做错题列表
     * @param formCode
     */
    abstract void addWrongData(String formCode);


    abstract void prePlay();

    /**
     * 录音类题型提示界面
     */
    protected Animation getShowTipLayoutAnimation() {
        // Y runs from 1 parent height to 0, so the panel slides up from just below the parent into
        // place over 400 ms. Fill-after keeps it at its final position, and each call returns a
        // new instance.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0.0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        animation.setInterpolator(new FastOutSlowInInterpolator());
        return animation;
    }

    /**
     * 录音类题型恢复初始界面
     */
    protected Animation getHideTipLayoutAnimation() {
        // The reverse of the show animation: Y goes from 0 to a full parent height, sliding the
        // panel down out of view. Fill-after keeps it off-screen instead of snapping back once the
        // animation ends.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        animation.setDuration(400);
        animation.setFillAfter(true);
        animation.setInterpolator(new FastOutSlowInInterpolator());
        return animation;
    }

    abstract void stopRecorder();

    abstract void check();

    abstract void formRight();

    abstract void formWrong();

    abstract void doDestroy();
}
