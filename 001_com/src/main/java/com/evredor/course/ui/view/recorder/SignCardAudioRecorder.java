/*
 * Recording control for a sign card: a round record button, a wave view shown while recording, and
 * a loading view shown during speech evaluation. updateState turns each FormRecorderState into
 * which of these views is visible and starts the matching animation. Inherited fields and
 * callbacks come from BaseIatRecorder. The loading view fades in before evaluation starts and
 * fades out before the success or failure callback runs. The class also counts how many evaluation
 * scores in a row fall below 60.
 */
package com.evredor.course.ui.view.recorder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.component.recorder.architecture.BaseIatRecorder;
import com.evredor.component.recorder.architecture.FormRecorderState;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.toast.CustomToast;

import de.hdodenhof.circleimageview.CircleImageView;

public class SignCardAudioRecorder extends BaseIatRecorder implements View.OnClickListener {

    private CircleImageView recorderButton;
    private IatLoadingView iatLoadingView;

    public SignCardAudioRecorder(Context context) {
        this(context, null);
    }

    public SignCardAudioRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignCardAudioRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the inherited timer, recorderWaveView and tvTip fields from this layout, then forces
     * the NORMAL state so the first view layout matches currentState.
     */
    @Override
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_sign_card_audio_recorder, this);
        timer = (Chronometer) findViewById(R.id.timer);
        recorderWaveView = (LineWaveRecordView) findViewById(R.id.recorderWaveView);
        recorderWaveView.setOnClickListener(this);
        recorderButton = (CircleImageView) findViewById(R.id.recorderButton);
        recorderButton.setOnClickListener(this);
        iatLoadingView = (IatLoadingView) findViewById(R.id.iatLoadingView);
        tvTip = (TextView) findViewById(R.id.tvTip);
        // This view itself is the tick listener, using the callback it inherits.
        timer.setOnChronometerTickListener(this);
        updateState(FormRecorderState.NORMAL);
    }

    @Override
    public void updateState(FormRecorderState currentState) {
        // currentState is stored before the switch so that the later click handling and the
        // animation callbacks see the new state.
        this.currentState = currentState;
        switch (this.currentState) {
            case NORMAL:
                visibilityController(iatLoadingView, View.GONE);
                visibilityController(recorderButton, View.VISIBLE);
                visibilityController(recorderWaveView, View.GONE);
                visibilityController(tvTip, View.INVISIBLE);
                break;
            case RECORDING:
                visibilityController(iatLoadingView, View.GONE);
                visibilityController(recorderButton, View.GONE);
                visibilityController(recorderWaveView, View.VISIBLE);
                visibilityController(tvTip, View.VISIBLE);
                startWaveAnimView();
                break;
           // The button and the wave are both shown so that the wave can fade out through
           // hideWaveViewWithAnim.
           case RECORDED:
               visibilityController(iatLoadingView, View.GONE);
               visibilityController(recorderButton, View.VISIBLE);
               visibilityController(recorderWaveView, View.VISIBLE);
               visibilityController(tvTip, View.INVISIBLE);
               hideWaveViewWithAnim();
               break;
            // Only the loading view is visible here; showLoadingAnim starts evaluation once its
            // fade-in ends.
            case IAT:
                visibilityController(recorderButton, View.GONE);
                visibilityController(recorderWaveView, View.GONE);
                visibilityController(tvTip, View.INVISIBLE);
                visibilityController(iatLoadingView, View.VISIBLE);
                showLoadingAnim();
                break;
            // Success and failure both keep the loading view visible so it can fade out before the
            // result callback runs.
            case IAT_SUCCESS:
                visibilityController(recorderButton, View.GONE);
                visibilityController(recorderWaveView, View.GONE);
                visibilityController(tvTip, View.INVISIBLE);
                visibilityController(iatLoadingView, View.VISIBLE);
                stopIatLoading(true);
                break;
            case IAT_FAILURE:
                visibilityController(recorderButton, View.GONE);
                visibilityController(recorderWaveView, View.GONE);
                visibilityController(tvTip, View.INVISIBLE);
                visibilityController(iatLoadingView, View.VISIBLE);
                stopIatLoading(false);
                break;
            // Both of these states look like NORMAL, with only the record button visible.
            case NON_IAT:
            case IAT_JUST_FOR_VIP:
                visibilityController(iatLoadingView, View.GONE);
                visibilityController(recorderButton, View.VISIBLE);
                visibilityController(recorderWaveView, View.GONE);
                visibilityController(tvTip, View.INVISIBLE);
                break;
        }
    }

    /**
     * Runs when the wave has faded and asks iatController to prepare evaluation.
     */
    @Override
    public void onWaveFaded() {
        iatController.prepareIat();
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            // Tapping the wave stops the current recording; tapping the button tries to start a
            // new one.
            case R.id.recorderWaveView:
                stopRecord();
                break;
            case R.id.recorderButton:
                clickRecorder();
                break;
        }
    }

    public void clickRecorder() {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showNetworkFailed(getContext());
            return;
        }
        // Recording starts only from NORMAL or NON_IAT, and taps in any other state do nothing.
        // NON_IAT is turned back into NORMAL first so that checkRecorder sees the idle state.
        if (currentState == FormRecorderState.NORMAL || currentState == FormRecorderState.NON_IAT) {
            currentState = FormRecorderState.NORMAL;
            checkRecorder();
        }
    }

    @Override
    public void finishedRecord() {

    }

    /**
     * A score below 60 adds one to the streak and a score of 60 or more resets it. For example,
     * scores of 55, 40 and 72 give 1, 2 and 0. The count is updated before the base class handles
     * the result.
     */
    @Override
    public void iatSuccess(IatResult iatResult) {
        if (iatResult.getScore() < 60) {
            lowScoreTimes++;
        } else {
            lowScoreTimes = 0;
        }
        super.iatSuccess(iatResult);
    }

    private int lowScoreTimes;//语音评测分数连续小于60的次数
    public void startIatLoading() {
        iatLoadingView.startLoading();
    }

    /**
     * After the fade-out, success calls iatSuccessCallback. Failure first returns the control to
     * NORMAL so the user can record again, then calls iatFailureCallback.
     */
    public void stopIatLoading(boolean success) {
        iatLoadingView.stopLoading();
        Animator HideAnim = getAlphaOutAnim(iatLoadingView);
        HideAnim.start();
        HideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (success){
                    iatSuccessCallback();
                } else {
                    updateState(FormRecorderState.NORMAL);
                    iatFailureCallback();
                }
            }
        });
    }

    /**
     * Evaluation and the spinner start only when the fade-in has ended, so they never begin while
     * the loading view is still appearing.
     */
    private void showLoadingAnim() {
        Animator showAnim = getAlphaInAnim(iatLoadingView);
        showAnim.start();
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startIat();
                startIatLoading();
            }
        });
    }

    /**
     * 获得语音评测分数连续小于60的次数
     */
    public int getLowScoreTimes() {
        return lowScoreTimes;
    }

}
