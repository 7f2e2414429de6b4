/*
 * Shows a fading tip whose content depends on membership. After inflation, the member and
 * non-member panels and the membership link are bound. show reveals the matching panel, fades the
 * view in, and posts a fade-out after showTime milliseconds. When the fade-out ends, the view and
 * both panels are hidden again. Tapping the link opens the membership screen and uploads a page
 * action.
 */
package com.evredor.course.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.utils.ZhugeUtils;

public class VipTipView extends FrameLayout {

    private LinearLayout llMember;
    private LinearLayout llOrdinary;
    private TextView tvKnowVip;

    /**
     * Delay in milliseconds before the fade-out begins. It starts at 1500.
     */
    private int showTime = 1500;
    private boolean isShowing;

    public VipTipView(Context context) {
        this(context, null);
    }

    public VipTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views only exist once inflation has finished, so they are looked up here
        // rather than in a constructor.
        initView();
    }

    private void initView() {
        llMember = (LinearLayout) findViewById(R.id.ll_member);
        llOrdinary = (LinearLayout) findViewById(R.id.ll_ordinary);
        tvKnowVip = (TextView) findViewById(R.id.tv_know_vip);
        tvKnowVip.setOnClickListener(v -> {
            // The cast needs the view's Context to be an Activity; any other Context throws
            // ClassCastException on tap.
            MemberShipActivity.newInstance((Activity) getContext());
            ZhugeUtils.uploadPageAction(getContext(), "购买会员", "购买入口", "kid首页课程卡片");
        });
    }

    public void show(boolean isMember) {
        if (isMember) {
            llMember.setVisibility(VISIBLE);
        } else {
            llOrdinary.setVisibility(VISIBLE);
            // A non-member tip stays up for 3 s instead of 1.5 s, to give time to reach the
            // membership link.
            showTime = 3000;
        }

        animShow();
        postDelayed(() -> animHide(), showTime);
    }

    private void animShow() {
        setVisibility(VISIBLE);
        isShowing = true;
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).start();
    }

    private void animHide() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                // Both panels are hidden once the fade ends, so the next show starts with only the
                // chosen panel visible.
                llMember.setVisibility(GONE);
                llOrdinary.setVisibility(GONE);
                isShowing = false;
            }
        });
        objectAnimator.start();
    }

    public boolean isShowing() {
        return isShowing;
    }
}
