/*
 * Drives a recording widget through its FormRecorderState stages by showing and hiding the record
 * button, wave view, tip, player and score view and by running entry animations. A tap on the
 * button starts a fresh attempt by deleting the old record, cancelling scoring and resetting, then
 * calling checkRecorder; a tap on the wave view stops recording. When recording finishes the
 * player is pointed at audioPath, and the wave-fade callback asks iatController to prepare
 * scoring. In the IAT state scoring starts only after the record-button fade-in ends, and the
 * score view then shows success, failure or the VIP-only notice.
 */
package com.evredor.component.recorder.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.component.recorder.architecture.BaseIatRecorder;
import com.evredor.component.recorder.architecture.FormRecorderState;
import com.evredor.course.ui.view.CircleLinePlayer;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.LineWaveRecordView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 通用录音器
 * （含IAT评分）。
 *
 */

public class IatCommonRecorder extends BaseIatRecorder implements View.OnClickListener {

    /**
     * Visible in every state except RECORDING and RECORDED, where the wave view takes its place.
     */
    private LinearLayout recordContainer;
    private CircleLinePlayer circleLinePlayer;
    private CircleImageView recorderButton; //录音按钮
    private IatScoreView iatScoreView;//IAT评分控件

    public IatCommonRecorder(Context context) {
        this(context, null);
    }

    public IatCommonRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IatCommonRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout, binds the views, registers this object for clicks and chronometer
     * ticks, and ends in NORMAL so every view starts from a known visibility.
     */
    @Override
    public void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_iat_common_recorder, this);
        timer = (Chronometer) findViewById(R.id.timer);
        recorderWaveView = (LineWaveRecordView) findViewById(R.id.recorderWaveView);
        recorderWaveView.setOnClickListener(this);
        recordContainer = (LinearLayout) findViewById(R.id.recorderContainer);
        circleLinePlayer = (CircleLinePlayer) findViewById(R.id.circleLinePlayer);
        recorderButton = (CircleImageView) findViewById(R.id.recorderButton);
        recorderButton.setOnClickListener(this);
        iatScoreView = (IatScoreView) findViewById(R.id.iatScoreView);
        tvTip = (TextView) findViewById(R.id.tvTip);

        timer.setOnChronometerTickListener(this);
        updateState(FormRecorderState.NORMAL);

    }

    /**
     * The state is stored first, so callbacks fired by the animations below see the new
     * currentState. RECORDING and RECORDED only swap the container for the wave view and leave the
     * player, button and score view as they were.
     */
    @Override
    public void updateState(FormRecorderState c) {
        currentState = c;

        switch (currentState) {

            case NORMAL:
                visibilityController(recorderWaveView, GONE);
                visibilityController(tvTip, INVISIBLE);
                visibilityController(recordContainer, VISIBLE);
                visibilityController(circleLinePlayer, INVISIBLE);
                visibilityController(recorderButton, VISIBLE);
                visibilityController(iatScoreView, INVISIBLE);
                // Clears any earlier score so a new attempt starts blank.
                resetIatScoreView();
                break;

            case RECORDING:
                visibilityController(recordContainer, GONE);
                visibilityController(recorderWaveView, VISIBLE);
                visibilityController(tvTip, VISIBLE);
                startWaveAnimView();
                break;

            case RECORDED:
                visibilityController(recordContainer, GONE);
                visibilityController(tvTip, INVISIBLE);
                visibilityController(recorderWaveView, VISIBLE);
                // The wave view is made visible first so its fade-out can be animated.
                hideWaveViewWithAnim();
                break;

            case IAT:
                visibilityController(recorderWaveView, GONE);
                visibilityController(tvTip, INVISIBLE);
                visibilityController(recordContainer, VISIBLE);
                visibilityController(circleLinePlayer, VISIBLE);
                visibilityController(recorderButton, VISIBLE);
                visibilityController(iatScoreView, VISIBLE);
                // Scoring itself starts only when this animation chain ends; see showAllViewAnim.
                showAllViewAnim();
                break;

            case IAT_SUCCESS:
                visibilityController(recorderWaveView, GONE);
                visibilityController(tvTip, INVISIBLE);
                visibilityController(recordContainer, VISIBLE);
                visibilityController(circleLinePlayer, VISIBLE);
                visibilityController(recorderButton, VISIBLE);
                visibilityController(iatScoreView, VISIBLE);
                showScoreSuccess();
                break;

            case IAT_FAILURE:
                visibilityController(recorderWaveView, GONE);
                visibilityController(tvTip, INVISIBLE);
                visibilityController(recordContainer, VISIBLE);
                visibilityController(circleLinePlayer, VISIBLE);
                visibilityController(recorderButton, VISIBLE);
                visibilityController(iatScoreView, VISIBLE);
                showScoreFailure();
                break;

            case IAT_JUST_FOR_VIP:
                visibilityController(recorderWaveView, GONE);
                visibilityController(tvTip, INVISIBLE);
                visibilityController(recordContainer, VISIBLE);
                visibilityController(circleLinePlayer, VISIBLE);
                visibilityController(recorderButton, VISIBLE);
                visibilityController(iatScoreView, VISIBLE);
                showViewAnimForVip();
                break;

            case NON_IAT:
                visibilityController(recorderWaveView, GONE);
                visibilityController(tvTip, INVISIBLE);
                visibilityController(recordContainer, VISIBLE);
                visibilityController(circleLinePlayer, VISIBLE);
                visibilityController(recorderButton, VISIBLE);
                // No scoring in this mode, so the score view stays hidden and gets no animation.
                visibilityController(iatScoreView, INVISIBLE);
                showViewAnimForNonIat();
                break;
        }
    }

    @Override
    public void finishedRecord() {
        //录音结束，更新播放器URL
        updateAudioRecordUrl();
    }

    @Override
    public void onWaveFaded() {
        // Only prepares scoring; the actual start happens in showAllViewAnim once the IAT state's
        // animations end.
        iatController.prepareIat();
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickCheckUtils rejects within its 500 ms window are dropped, so a double tap
        // cannot restart or stop twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.recorderButton:
                clickRecorder();
                break;

            // Tapping the wave while recording ends the recording.
            case R.id.recorderWaveView:
                stopRecord();
                break;
        }
    }

    /**
     * 录音按钮点击
     */
    public void clickRecorder() {
        // The order matters: the old file and any running scoring are discarded and the views
        // reset before checkRecorder is called, so a stale score cannot appear over the new
        // attempt.
        deleteRecord();
        cancelIat();
        updateState(FormRecorderState.NORMAL);
        checkRecorder();
    }

    /**
     * 更新录音资源
     */
    private void updateAudioRecordUrl() {
        //设置播放器URL
        circleLinePlayer.setAudioUrl(audioPath);
    }

    /**
     * 重置评分控件
     */
    private void resetIatScoreView() {
        iatScoreView.reset();
    }

    /**
     * 开始语音识别评分载入动画
     */
    private void startIatLoading() {
        iatScoreView.startLoading();
    }

    /**
     * 开始语音识别评分成功动画
     */
    private void showScoreSuccess() {
        // Shows whatever iatResult holds when IAT_SUCCESS is applied.
        iatScoreView.showIatScore(iatResult);
    }

    /**
     * 开始语音识别评分失败动画
     */
    private void showScoreFailure() {
        // Failure is shown as a score of 0 rather than as a separate view.
        iatScoreView.showIatScore(0);
    }

    /**
     * 开始语音识别，但仅VIP可以使用动画
     */
    private void showJustForVip() {
        iatScoreView.showJustForVip();
    }

    /**
     * circleLinePlayer is bound in initView, so call this after it.
     */
    public void setPlayerClickListener(IPlayerClickListener listener) {
        circleLinePlayer.setPlayerClickListener(listener);
    }

    /**
     * 设置是否可见：是否可以使用语音评测、是否是VIP、
     * 头像,(是VIP会显示头像，不是VIP会显示默认VIP图标)
     */
    public void setParameters(boolean canIat, boolean isMember, String myPhotoUrl) {
        // iatScoreView is bound in initView, so call this after it.
        iatScoreView.setData(canIat, isMember, myPhotoUrl);
    }

    /**
     * 展示"IAT"模式下全部View的动画，全部View都会动
     */
    private void showAllViewAnim() {
        showPlayerAnim();
        showIatScoreAnim();
        Animator recorderAnim = showRecorderAnim();
        // The loading animation starts before startIat, and both wait for the record button's
        // fade-in to end.
        recorderAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startIatLoading();
                startIat();
            }
        });
    }

    private void showViewAnimForVip() {
        showPlayerAnim();
        showIatScoreAnim();
        Animator recorderAnim = showRecorderAnim();
        recorderAnim.addListener(new AnimatorListenerAdapter() {
            // In the VIP-only case the notice replaces scoring, and startIat is never called.
            @Override
            public void onAnimationEnd(Animator animation) {
                showJustForVip();
            }
        });

    }

    /**
     * 展示“NON_IAT”模式下的View动画，这种模式下iatScoreView会隐藏，
     * 其他View会留下便于存在的
     */
    private void showViewAnimForNonIat() {
        showPlayerAnim();
        // The returned Animator is ignored because nothing waits for it here.
        showRecorderAnim();
    }

    /**
     * 播放器动画
     */
    private void showPlayerAnim() {
        // Started without a listener; only the record-button animation is used to order later
        // steps.
        getUpAnim(circleLinePlayer).start();
    }

    /**
     * 录音按钮动画
     *
     * @return 返回录音按钮动画Animator
     */
    private Animator showRecorderAnim() {
        Animator recorderAnim = getAlphaInAnim(recorderButton);
        recorderAnim.start();
        return recorderAnim;
    }

    /**
     * 评分控件动画
     */
    private void showIatScoreAnim() {
        getUpAnim(iatScoreView).start();
    }


}
