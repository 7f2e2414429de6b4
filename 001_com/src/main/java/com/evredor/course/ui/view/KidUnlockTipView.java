/*
 * Overlay that fades in one of two panels, one for members and one for others, then fades out
 * after a delay and hides both panels again. show picks the panel and delay, animShow and a
 * delayed animHide drive the alpha animation, and isShowing reports the state between them. Its
 * button opens the membership screen and logs the action.
 */
package com.evredor.course.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.utils.ZhugeUtils;

/**
 * DESC：儿童课程的解锁提示消息
 */
public class KidUnlockTipView extends FrameLayout {

    /**
     * True from the start of the fade-in until the fade-out ends.
     */
    private boolean isShowing;
    private LinearLayout llMember;
    private LinearLayout llOrdinary;

    private TextView tvKnowVip;

    /**
     * Delay in ms before the fade-out. show raises it to 3000 for non-members and no code sets it
     * back, so later calls on the same view also wait 3000 ms.
     */
    private int showTime = 1500;

    public KidUnlockTipView(Context context) {
        this(context, null);
    }

    public KidUnlockTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KidUnlockTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up only after XML inflation, so show needs a view inflated with
        // ll_member and ll_ordinary.
        initView();
    }

    private void initView() {
        llMember = (LinearLayout) findViewById(R.id.ll_member);
        llOrdinary = (LinearLayout) findViewById(R.id.ll_ordinary);

        tvKnowVip = (TextView) findViewById(R.id.tv_know_vip);
        tvKnowVip.setOnClickListener(view -> {
            // Casts the view's context, so the view must sit in an Activity context.
            MemberShipActivity.newInstance((Activity) getContext());
            ZhugeUtils.uploadPageAction(getContext(),"购买会员","购买入口","kid首页课程卡片");
        });
    }

    public void show(boolean isMember) {
        if (isMember) {
            llMember.setVisibility(VISIBLE);
        } else {
            llOrdinary.setVisibility(VISIBLE);
            showTime = 1500 * 2;
        }
        animShow();
        // Each call posts its own fade-out on this view, which runs showTime ms later.
        postDelayed(this::animHide, showTime);
    }

    private void animShow() {
        setVisibility(VISIBLE);
        isShowing = true;
        ObjectAnimator.ofFloat(this, "alpha", 0, 1).start();
    }

    private void animHide() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                // Both panels are cleared so the next show displays only the panel it picks.
                llMember.setVisibility(GONE);
                llOrdinary.setVisibility(GONE);
                isShowing = false;
            }
        });
        animator.start();
    }

    public boolean isShowing() {
        return isShowing;
    }
}
