/*
 * Runs a three-step on-screen countdown and then tells the host UtlccExamActivity to start the
 * test. A Handler drives it. Each START_COUNT_DOWN message shows the current number and starts a
 * scale animation, and the animation's end posts the next START_COUNT_DOWN, so the animation paces
 * the steps rather than timed delays. initView posts the first message. Once countDown reaches
 * zero the views are hidden and STOP_COUNT_DOWN calls startTest.
 */
package com.evredor.fragments.utlcc;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.fragments.BaseFragment;

public class UtlccCountDownFragment extends BaseFragment {

    private static final int START_COUNT_DOWN = 0x1010;
    private static final int STOP_COUNT_DOWN = 0x0101;

    private UtlccExamActivity activity;

    private TextView tvCountDown, tvLabel;

    /**
     * Values 3, 2 and 1 are shown in turn, each decremented after display; the message that finds
     * 0 ends the countdown, so startTest follows three 1000 ms animations.
     */
    private int countDown = 3;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages can still arrive after the screen closes, since animation ends keep posting
            // them; this check drops them instead of touching views or the activity.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }

            switch (msg.what) {
                case START_COUNT_DOWN:
                    if (countDown > 0) {
                        tvCountDown.setText(countDown + "");
                        startAnim();
                        countDown--;
                    } else {
                        tvCountDown.setVisibility(View.GONE);
                        tvLabel.setVisibility(View.GONE);
                        // STOP_COUNT_DOWN is queued as its own message, so startTest runs only
                        // after this message has finished hiding both views.
                        handler.sendEmptyMessage(STOP_COUNT_DOWN);
                    }
                    break;
                case STOP_COUNT_DOWN:
                    activity.startTest();
                    break;
            }
        }
    };


    public static UtlccCountDownFragment getInstance() {
        UtlccCountDownFragment fragment = new UtlccCountDownFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be UtlccExamActivity, because the handler calls its
        // startTest.
        this.activity = (UtlccExamActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_utlcc_count_down, null);

        initView(view);

        return view;
    }

    private void initView(View view) {
        tvCountDown = (TextView) view.findViewById(R.id.tv_count_down);
        tvLabel = (TextView) view.findViewById(R.id.tv_label);

        handler.sendEmptyMessage(START_COUNT_DOWN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending steps so that no queued message runs its countdown logic after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


    private void startAnim() {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(tvCountDown, "scaleX", 0.5f, 1.2f);
        scaleXAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(tvCountDown, "scaleY", 0.5f, 1.2f);
        scaleYAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet.playTogether(scaleXAnim, scaleYAnim);
        animatorSet.setDuration(1000);
        animatorSet.start();
        // The listener is the only link between steps: without onAnimationEnd posting
        // START_COUNT_DOWN, the countdown would stop after its first number.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.sendEmptyMessage(START_COUNT_DOWN);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
