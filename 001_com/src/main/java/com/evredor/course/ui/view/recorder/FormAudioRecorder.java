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

/**
 * Recorder under a repeat-reading form, laid out like the sign-card recorder: the state drives which
 * of button, wave, tip and loading view is shown; scoring starts once the wave has faded.
 */
public class FormAudioRecorder extends BaseIatRecorder implements View.OnClickListener {

    private CircleImageView recorderButton;
    private IatLoadingView iatLoadingView;

    public FormAudioRecorder(Context context) {
        this(context, null);
    }

    public FormAudioRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormAudioRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_form_audio_recorder, this);
        timer = (Chronometer) findViewById(R.id.timer);
        recorderWaveView = (LineWaveRecordView) findViewById(R.id.recorderWaveView);
        recorderWaveView.setOnClickListener(this);
        recorderButton = (CircleImageView) findViewById(R.id.recorderButton);
        recorderButton.setOnClickListener(this);
        iatLoadingView = (IatLoadingView) findViewById(R.id.iatLoadingView);
        tvTip = (TextView) findViewById(R.id.tvTip);
        timer.setOnChronometerTickListener(this);
        updateState(FormRecorderState.NORMAL);
    }

    @Override
    public void updateState(FormRecorderState currentState) {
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
           case RECORDED:
               visibilityController(iatLoadingView, View.GONE);
               visibilityController(recorderButton, View.VISIBLE);
               visibilityController(recorderWaveView, View.VISIBLE);
               visibilityController(tvTip, View.INVISIBLE);
               hideWaveViewWithAnim();
               break;
            case IAT:
                visibilityController(recorderButton, View.GONE);
                visibilityController(recorderWaveView, View.GONE);
                visibilityController(tvTip, View.INVISIBLE);
                visibilityController(iatLoadingView, View.VISIBLE);
                showLoadingAnim();
                break;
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
            case NON_IAT:
            case IAT_JUST_FOR_VIP:
                visibilityController(iatLoadingView, View.GONE);
                visibilityController(recorderButton, View.VISIBLE);
                visibilityController(recorderWaveView, View.GONE);
                visibilityController(tvTip, View.INVISIBLE);
                break;
        }
    }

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
        if (currentState == FormRecorderState.NORMAL || currentState == FormRecorderState.NON_IAT) {
            currentState = FormRecorderState.NORMAL;
            checkRecorder();
        }
    }

    @Override
    public void finishedRecord() {

    }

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
