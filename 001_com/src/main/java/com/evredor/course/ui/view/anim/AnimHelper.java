/*
 * Static animation helpers for expandable list rows. One pair of methods animates an image's scale
 * from full size to zero or back over ANIM_DURATION, and the setUp methods set those same end
 * scales at once without animating. smoothScrollTopAnimator animates a list item from its current
 * offset up to the top of a LinearLayoutManager.
 */
package com.evredor.course.ui.view.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

public class AnimHelper {

    //展开或收起动画时长
    public static final int ANIM_DURATION = 400;
    //点击锁定的时长
    public static final int CLICK_LOCK_DURATION = 700;



    public static void animateExpand(ImageView imageView) {
        // Always starts from scale 1, whatever the current scale, so a call while an animation is
        // running snaps the image back to full size first.
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f);

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.setInterpolator(new DecelerateInterpolator());
        scaleSet.play(scaleAnimX).with(scaleAnimY);
        scaleSet.setDuration(ANIM_DURATION);
        scaleSet.start();


    }

    public static void animateCollapse(ImageView imageView) {
        // The reverse of animateExpand: grows the image from zero to full size with the same
        // interpolator and duration.
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(imageView, "scaleX", 0f, 1f);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(imageView, "scaleY", 0f, 1f);

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.setInterpolator(new DecelerateInterpolator());
        scaleSet.play(scaleAnimX).with(scaleAnimY);
        scaleSet.setDuration(ANIM_DURATION);
        scaleSet.start();

    }


    public static void setUpChapterCoverWhenExpand(ImageView chapterCoverImg) {
        // Matches the end state of animateExpand, so a view can start already shrunk.
        chapterCoverImg.setScaleX(0);
        chapterCoverImg.setScaleY(0);
    }

    public static void setUpChapterCoverWhenCollapse(ImageView chapterCoverImg) {
        chapterCoverImg.setScaleX(1f);
        chapterCoverImg.setScaleY(1f);
    }

    /**
     * 写一个自动滑动到指定位置
     *
     * @param baseQuickAdapter 列表的布局管理器
     * @param itemView         要滑到顶部的条目
     * @param position         条目位置
     */
    public static void smoothScrollTopAnimator(final LinearLayoutManager baseQuickAdapter, View itemView, final int position) {
        // The item's top minus its top margin gives the starting offset, so the first frame
        // matches where the item already is. Example: top 250 with a 10 margin animates the offset
        // from 240 down to 0.
        int currentTop = itemView.getTop() - ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).topMargin;
        ValueAnimator mExpandAnimator = ValueAnimator.ofInt(currentTop, 0);
        mExpandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatorValue = (int) animation.getAnimatedValue();
                // Each frame re-anchors the item at the animated offset. This runs linearly over
                // 300 ms until the item sits at offset 0.
                baseQuickAdapter.scrollToPositionWithOffset(position, animatorValue);
            }
        });

        mExpandAnimator.setInterpolator(new LinearInterpolator());
        mExpandAnimator.setDuration(300);
        mExpandAnimator.start();


    }

}
