/*
 * Shows duty status as a Lottie animation, a background, a text color and a label, where state 1
 * is the live look and any other value is the offline look. The animation is only driven once
 * setState has run and while the state is 1. Host resume and pause start and stop it. While the
 * view is attached it is also registered with the shared FocusManager, and it stops when focus is
 * gained and restarts when focus is lost.
 */
package com.evredor.member.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.evredor.R;
import com.evredor.component.lifecyclelistener.FocusChangeObserver;
import com.evredor.component.lifecyclelistener.FocusManager;

/**
 * 个人中心值班状态自定义View
 */
public class DutyStateDisplay extends FrameLayout implements LifecycleObserver, FocusChangeObserver {

    /**
     * 个人中心待机动画
     */
    private static final String DUTY_OFF_LOTTIE_FILE_PATH = "lottie/duty/duty_off.json";
    /**
     * 个人中心直播动画
     */
    private static final String DUTY_ON_LOTTIE_FILE_PATH = "lottie/duty/duty_on.json";


    // 直播动效
    private LottieAnimationView lottieView;
    // 直播状态容器
    private LinearLayout llState;
    // 直播状态：正在直播/老师待机中
    private TextView tvDutyState;

    // 直播状态
    private int state;
    private boolean initialized;

    private Context context;

    public DutyStateDisplay(Context context) {
        this(context, null);
    }

    public DutyStateDisplay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DutyStateDisplay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_duty_state_display, this);
        initView(view);
    }


    private void initView(View view) {
        llState = view.findViewById(R.id.llState);
        lottieView = view.findViewById(R.id.lottieView);
        tvDutyState = view.findViewById(R.id.tvDutyState);
    }


    /**
     * Sets the animation file but does not call playAnimation itself, so under this class the
     * animation first starts on the next resume or focus loss.
     */
    public void setState(int state) {
        this.state = state;
        updateView();
        initialized = true;
    }

    private void updateView() {
        // Any value other than 1, including the default 0, takes the offline branch.
        if (state != 1) {
            lottieView.setAnimation(DUTY_OFF_LOTTIE_FILE_PATH);
            llState.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.shape_member_center_duty_off_state_bg));
            tvDutyState.setTextColor(ContextCompat.getColor(context,
                    R.color.color_989898));
            tvDutyState.setText(R.string.member_center_duty_teacher_offline);

        } else {
            lottieView.setAnimation(DUTY_ON_LOTTIE_FILE_PATH);
            llState.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.shape_member_center_duty_on_state_bg));
            tvDutyState.setTextColor(ContextCompat.getColor(context,
                    R.color.color_FCD7A4));
            tvDutyState.setText(R.string.member_center_duty_teacher_casting);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void startLottie() {
        // Lottie每次页面恢复都重新播放
        if (needHandleLottieView() && lottieView != null && !lottieView.isAnimating()) {
            lottieView.playAnimation();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopLottie() {
        // In the offline state needHandleLottieView is false, so neither this method nor
        // startLottie touches the view.
        if (needHandleLottieView() && lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
    }


    @Override
    public void onFocusChanged(boolean hasFocus) {
        // Gaining focus stops the animation and losing focus restarts it, through the same state
        // checks as the lifecycle callbacks.
        if (hasFocus) {
            stopLottie();
        } else {
            startLottie();
        }
    }

    private boolean needHandleLottieView() {
        // 状态已设置且当前直播已开始时，动画才跟随Activity或者fragment的生命周期
        return initialized && (state == 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached and is removed on detach, so the shared
        // FocusManager holds this view only while it is in a window.
        FocusManager.getInstance().addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FocusManager.getInstance().removeObserver(this);
    }

}
