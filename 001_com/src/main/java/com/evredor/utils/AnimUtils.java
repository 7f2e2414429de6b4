package com.evredor.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.evredor.fragments.learnanim.adapter.IChoiceListener;
import com.evredor.listener.FormResultListener;
import com.evredor.listener.OnRightAnswerListener;

/**
 * The small view animations of the forms and lists: taps, right and wrong answers, combo coins.
 */
public class AnimUtils {

    /**
     * Animates one property through the given values over duration ms. The caller decides when to
     * start it.
     */
    private static ObjectAnimator pulse(View view, String property, long duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Both axes get the same values so the view keeps its proportions. E.g. 1, 0.9, 1 shrinks it
     * to 90% and back.
     */
    private static void scale(View view, long duration, float... values) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(pulse(view, "scaleX", duration, values), pulse(view, "scaleY", duration, values));
        set.start();
    }

    /** A short press: shrink a little and back. */
    public static void scaleAnimator(View view) {
        scale(view, 300, 1f, 0.9f, 1f);
    }

    /**
     * The press for an answer: at its end the listener hears onRight for type 0 and onWrong for
     * any other type.
     */
    public static void scaleAnimator(View view, final int type, final IChoiceListener listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(pulse(view, "scaleX", 300, 1f, 0.9f, 1f), pulse(view, "scaleY", 300, 1f, 0.9f, 1f));
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (listener == null) {
                    return;
                }
                // Runs only after the press has finished, so the result follows once the view is
                // back to full size.
                if (type == 0) {
                    listener.onRight();
                } else {
                    listener.onWrong();
                }
            }
        });
        set.start();
    }

    /** The collect star pops. */
    public static void startCollectionAnim(View view) {
        scale(view, 400, 1f, 1.3f, 1f);
    }

    /**
     * Grows from nothing, overshoots to 120% and settles at full size over 500 ms.
     */
    public static void startScaleAnim(View view) {
        scale(view, 500, 0f, 1.2f, 1f);
    }

    /** The current page indicator grows in. */
    public static void startIndicatorScaleAnim(View view) {
        scale(view, 300, 0.6f, 1f);
    }

    /**
     * Shown first so that the fade from transparent can be seen.
     */
    public static void startCountDownViewAnim(View view) {
        view.setVisibility(View.VISIBLE);
        pulse(view, "alpha", 300, 0f, 1f).start();
    }

    /** One full turn, for a "change" button. */
    public static void startRotationAnim(View view) {
        pulse(view, "rotation", 500, 0f, 360f).start();
    }

    /** A sideways shake. */
    public static void startShakeAnim(View view) {
        // Offsets are in px and end at 0, so the view returns to its own place.
        ObjectAnimator shake = pulse(view, "translationX", 500, 0f, 12f, -12f, 8f, -8f, 0f);
        shake.start();
    }

    /** The Next button slides up into view. */
    public static void showNextSlideAnim(View view) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Starts one own height below its place and rises to 0. Before layout the height is 0, so
        // 100 px is used instead.
        set.playTogether(pulse(view, "translationY", 300, view.getHeight() > 0 ? view.getHeight() : 100f, 0f),
                pulse(view, "alpha", 300, 0f, 1f));
        set.start();
    }

    /** The tip fades in. */
    public static void showSelectLanguageTipAnim(View view) {
        view.setVisibility(View.VISIBLE);
        pulse(view, "alpha", 300, 0f, 1f).start();
    }

    /** The combo coins and their count spring in. */
    public static void showCoinsAnim(View coinsView, View comboView) {
        coinsView.setVisibility(View.VISIBLE);
        pulse(coinsView, "alpha", 200, 0f, 1f).start();
        scale(comboView, 400, 0.5f, 1.2f, 1f);
    }

    /**
     * After the fade, the view is GONE and its alpha is back at 1. Showing it again by visibility
     * alone therefore makes it fully opaque.
     */
    public static void hideCoinsAnim(View coinsView) {
        ObjectAnimator fade = pulse(coinsView, "alpha", 200, 1f, 0f);
        fade.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                coinsView.setVisibility(View.GONE);
                coinsView.setAlpha(1f);
            }
        });
        fade.start();
    }

    /** A "like" pop to start on the view. */
    public static Animation getPraiseAnimation(View view) {
        // Grows to 140% about its centre, then the single REVERSE repeat brings it back. That is
        // 300 ms out and 300 ms back, 600 ms in all.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.4f, 1f, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /** A right choice pops for duration ms, then the form moves on (formAnswerRight). */
    public static void getChoiceRightAnimation(View view, final FormResultListener listener, long duration) {
        Animation animation = getPraiseAnimation(view);
        // Halved because the repeat plays it twice, so the pop out and back takes duration ms in
        // all.
        animation.setDuration(duration / 2);
        animation.setAnimationListener(new EndListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                // The listener gets the id of the chosen view and tells the choices apart by it.
                if (listener != null) {
                    listener.formAnswerRight(view.getId());
                }
            }
        });
        view.startAnimation(animation);
    }

    /** A right answer pops, then the listener hears "right". */
    public static void getRightAnimation(View view, final OnRightAnswerListener listener) {
        Animation animation = getPraiseAnimation(view);
        animation.setAnimationListener(new EndListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                if (listener != null) {
                    listener.RightAnswer(view.getId(), "right");
                }
            }
        });
        view.startAnimation(animation);
    }

    /**
     * A shake for a wrong answer, for the caller to start; at its end the listener (if any) hears
     * formAnswerWrong, or "wrong" when it is an older form's OnRightAnswerListener (one parameter
     * type for both, so a null listener stays unambiguous).
     */
    public static Animation getWrongAnimation(View view, final Object listener) {
        // With CycleInterpolator(4), the offset swings between 15 px right and 15 px left four
        // times in 500 ms and ends at 0.
        TranslateAnimation animation = new TranslateAnimation(0, 15, 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        animation.setAnimationListener(new EndListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                if (listener instanceof FormResultListener) {
                    ((FormResultListener) listener).formAnswerWrong(view.getId());
                } else if (listener instanceof OnRightAnswerListener) {
                    ((OnRightAnswerListener) listener).RightAnswer(view.getId(), "wrong");
                }
            }
        });
        return animation;
    }

    /**
     * Leaves only onAnimationEnd for each use to write.
     */
    private abstract static class EndListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) { }

        @Override
        public void onAnimationRepeat(Animation animation) { }
    }
}
