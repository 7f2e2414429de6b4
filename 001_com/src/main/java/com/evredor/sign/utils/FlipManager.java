/*
 * Keeps at most one flip alive through the static current field. with cancels any earlier flip
 * before creating the new one, and destroyFlip cancels the running flip and clears the reference.
 * startFlipAnim runs two half-turns in sequence, starting the second only from the first one's end
 * listener, so a whole flip takes twice HALF_DURATION.
 */
package com.evredor.sign.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

/**
 * 卡片翻转：正面绕 Y 轴转到 90° 后隐藏，背面从 -90° 转回 0° 显示
 */
public class FlipManager {

    /**
     * Milliseconds per half-turn, so a full flip takes 600 ms.
     */
    private static final long HALF_DURATION = 300;
    private static FlipManager current;

    private final View frontView;
    private final View backView;
    private ObjectAnimator frontAnim;
    private ObjectAnimator backAnim;

    private FlipManager(Context context, View frontView, View backView) {
        this.frontView = frontView;
        this.backView = backView;
        // 拉远镜头，避免翻转时卡片边缘被放大裁切
        float distance = 16000 * context.getResources().getDisplayMetrics().density;
        // Both faces get the same distance so the two halves turn like one card; at density 2.0
        // the distance is 32000.
        frontView.setCameraDistance(distance);
        backView.setCameraDistance(distance);
    }

    public static FlipManager with(Context context, View frontView, View backView) {
        destroyFlip();
        current = new FlipManager(context, frontView, backView);
        return current;
    }

    public void startFlipAnim() {
        // The back face stays hidden until the front reaches 90°, where the front is edge-on and
        // is hidden.
        backView.setVisibility(View.INVISIBLE);
        frontAnim = ObjectAnimator.ofFloat(frontView, "rotationY", 0f, 90f).setDuration(HALF_DURATION);
        backAnim = ObjectAnimator.ofFloat(backView, "rotationY", -90f, 0f).setDuration(HALF_DURATION);
        frontAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                frontView.setVisibility(View.GONE);
                // The front's rotation is reset so it stands upright if it is shown again.
                frontView.setRotationY(0f);
                backView.setVisibility(View.VISIBLE);
                if (backAnim != null) {
                    backAnim.start();
                }
            }
        });
        frontAnim.start();
    }

    /**
     * 取消进行中的翻转并释放视图
     */
    public static void destroyFlip() {
        if (current == null) {
            return;
        }
        // The animators are taken into locals and the fields cleared first, so this manager no
        // longer refers to them once they are cancelled.
        ObjectAnimator front = current.frontAnim;
        ObjectAnimator back = current.backAnim;
        current.frontAnim = null;
        current.backAnim = null;
        if (front != null) {
            // Listeners are removed before cancelling because cancel also ends the animator, which
            // would run the end listener, show the back face and start the back half.
            front.removeAllListeners();
            front.cancel();
        }
        if (back != null) {
            back.cancel();
        }
        // The views keep whatever visibility and rotation they had; only the reference is dropped.
        current = null;
    }
}
