/*
 * Places up to six child views at fixed spots across the view's area and reveals them with user
 * data in random order. Each measure pass rebuilds six anchor points from the measured size.
 * Layout pins child i to point i and hides it, and show() binds each child to its user entry and
 * starts a staggered fade-and-scale entrance.
 */
package com.evredor.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.evredor.Rest.Model.Course.LearnPartnerWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomMapPeopleView extends FrameLayout {

    private List<PointF> points = new ArrayList<>();
    private int width;
    private int height;
    private int eachItemWidth;
    /**
     * Per-slot offsets as fractions of a quarter of the width; each moves its anchor up, and slots
     * 1, 3 and 5 also left, by that amount.
     */
    private float[] mRadiusRatio = {0.22f, 0.20f, 0.38f, 0.28f, 0.24f, 0.30f};

    public CustomMapPeopleView(Context context) {
        this(context, null);
    }

    public CustomMapPeopleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMapPeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Anchors are top-left corners. For a 400 x 600 view, eachItemWidth is 100, so slot 0 lands at
     * (30, 252 - 22 = 230) and slot 3 at (360 - 28 = 332, 300 - 28 = 272).
     */
    private void init(){
        points.clear();
        eachItemWidth = width / 4;
        PointF pointF0 = new PointF(eachItemWidth * 0.3f, height * 0.42f - mRadiusRatio[0]*eachItemWidth );
        PointF pointF1 = new PointF(eachItemWidth * 1.1f - mRadiusRatio[1]*eachItemWidth, height * 0.28f - mRadiusRatio[1]*eachItemWidth );
        PointF pointF2 = new PointF(eachItemWidth * 2.4f, height * 0.22f - mRadiusRatio[2]*eachItemWidth);
        PointF pointF3 = new PointF(eachItemWidth * 3.6f - mRadiusRatio[3]*eachItemWidth, height / 2 - mRadiusRatio[3]*eachItemWidth);
        PointF pointF4 = new PointF(eachItemWidth * 2.4f, height * 3 / 4 - mRadiusRatio[4]*eachItemWidth );
        PointF pointF5 = new PointF(eachItemWidth * 1.5f - mRadiusRatio[5]*eachItemWidth, height * 0.72f - mRadiusRatio[5]*eachItemWidth);
        points.add(pointF0);
        points.add(pointF1);
        points.add(pointF2);
        points.add(pointF3);
        points.add(pointF4);
        points.add(pointF5);
    }

    /**
     * Children are measured with this view's own specs, and the anchors are rebuilt after every
     * measure, so onLayout reads points that match the current size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = getChildAt(i);
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Placement reruns only when the bounds change, and each pass hides every child, so a size
        // change hides children that show() revealed. At most six children fit, one per anchor.
        if (changed){
            int count = getChildCount();
            for (int i=0; i<count; i++){
                PointF pointF = points.get(i);
                int x = (int) pointF.x;
                int y = (int) pointF.y;
                View childAt = getChildAt(i);
                childAt.setVisibility(GONE);
                childAt.layout(x, y, x+childAt.getMeasuredWidth(), y+childAt.getMeasuredHeight());
            }
        }
    }

    /**
     * usersBeans needs at least as many entries as there are children, and every child must be a
     * PeopleView. The shuffle changes only the reveal order, since child i always shows user i.
     */
    public void show(List<LearnPartnerWrapper.StudyStateBean.UsersBean> usersBeans) {
        int number = getChildCount();
        //随机化显示顺序
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        int index = 0;
        for (int i : list) {
            PeopleView child = (PeopleView) getChildAt(i);
            child.updateView(usersBeans.get(i));
            child.setVisibility(VISIBLE);

            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animationSet.setInterpolator(new CustomBounceInterpolator());
            animationSet.setDuration(400);
            // Each step adds 50 ms after a 100 ms lead, so six children start at 100, 150 and so
            // on up to 350 ms.
            animationSet.setStartOffset(index * 50 + 100);
            animationSet.addAnimation(alphaAnimation);
            animationSet.addAnimation(scaleAnimation);
            child.startAnimation(animationSet);

            index++;
        }
    }

}
