/*
 * Abstract recording view that runs a record-then-recognize cycle. checkRecorder either asks the
 * permission listener for access or prepares the recorder; once prepared, startRecord starts the
 * chronometer, sets state RECORDING and notifies the recorder listener. Recording ends through
 * stopRecord (state RECORDED) or abortRecord (state NORMAL), and both report duration and path to
 * the listener. Recognition outcomes arrive through iatSuccess and iatFailure, which store the
 * result or error before changing state, so the subclass's updateState can later forward them to
 * the IatController. A Handler loop feeds the microphone volume to the wave view, and release on
 * detach stops whatever the current state still holds.
 */
package com.evredor.component.recorder.architecture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.iflytek.cloud.SpeechError;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.DensityUtils;
import com.evredor.view.LineWaveRecordView;

import java.io.File;

/**
 * 录音 View 框架
 */

public abstract class BaseIatRecorder extends IatRecorder implements Chronometer.OnChronometerTickListener, Handler.Callback {

    /**
     * Chronometer text that ends a recording: onChronometerTick compares the displayed "MM:SS"
     * string with this value, so recording stops automatically once 59 seconds are shown.
     */
    protected static final String MAX_RECORD_TIME = "00:59";
    protected static final int   ANIM_DURATION = 400;
    protected static final int   ANIM_DURATION_SHORT = 250;

    /**
     * Only message used by the redraw loop; stopWaveAnimView removes it by this id to end the
     * loop.
     */
    protected static final int MSG_UPDATE_VIEW = 1;

    /**
     * 录音监听
     */
    protected RecorderListener recorderListener;
    protected PermissionListener permissionListener;

    /**
     * 录音波纹 View
     */
    protected LineWaveRecordView recorderWaveView;
    /**
     * 录音计时器
     */
    protected Chronometer timer;
    /**
     * 录音提示文字
     */
    protected TextView tvTip;

    /**
     * Set only through the subclass's updateState; release and onChronometerTick branch on it.
     */
    protected FormRecorderState currentState;

    protected Handler handler;

    protected IatController iatController;

    protected IatResult iatResult;
    protected SpeechError iatError;

    public BaseIatRecorder(Context context) {
        this(context, null);
    }

    public BaseIatRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIatRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The handler is created before initView so subclass setup can already use it; its
        // messages are handled by this object's handleMessage.
        handler = new Handler(this);
        initView();
    }

    public abstract void initView();

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        String time = chronometer.getText().toString();
        // The state check keeps a running chronometer from triggering a second stop once the view
        // has left RECORDING.
        if (MAX_RECORD_TIME.equals(time) && currentState == FormRecorderState.RECORDING) {
            stopRecord();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        int volume = getVolume();
        // Quiet input is clamped to a fixed floor and louder input is lifted: volume 10 draws as
        // 40, volume 20 draws as 90.
        recorderWaveView.setVolume(volume > 15 ? volume + 70 : 40);
        // Re-posts itself about every 16 ms, roughly once per frame, until stopWaveAnimView
        // removes the pending message.
        handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 16);
        return true;
    }

    /**
     * Without the basic permission nothing is prepared, and the permission listener must be set or
     * this fails on null.
     */
    protected void checkRecorder() {
        if (hasBasicPermission()) {
            prepareRecorder();
        } else {
            permissionListener.requestPermission();
        }
    }

    @Override
    public void recorderPrepared() {
        startRecord();
    }

    @Override
    public void recorderFailed() {
        updateState(FormRecorderState.NORMAL);
    }

    @Override
    public void iatSuccess(IatResult iatResult) {
        this.iatResult = iatResult;
        updateState(FormRecorderState.IAT_SUCCESS);
    }

    @Override
    public void iatFailure(SpeechError error) {
        this.iatError = error;
        updateState(FormRecorderState.IAT_FAILURE);
    }

    protected void iatSuccessCallback() {
        iatController.onIatSuccess(iatResult);
    }

    protected void iatFailureCallback() {
        iatController.onError(iatError);
    }

    /**
     * The timer base is reset here, and onFinishRecord later measures the recording length from
     * that base.
     */
    protected void startRecord() {
        startTimer();
        updateState(FormRecorderState.RECORDING);
        recorderListener.recorderStart();
    }

    /**
     * releaseRecorder runs before onFinishRecord so the local file is finished before its path is
     * stored. finishedRecord is the subclass hook that abortRecord skips.
     */
    protected void stopRecord() {
        releaseRecorder();
        stopTimer();
        updateState(FormRecorderState.RECORDED);
        onFinishRecord(getLocalRecordPath());
        finishedRecord();
        recorderListener.recorderFinished(duration, audioPath);
    }

    /**
     * Unlike stopRecord, this returns to NORMAL without calling finishedRecord, but the listener
     * still receives the duration and path.
     */
    public void abortRecord() {
        releaseRecorder();
        stopTimer();
        updateState(FormRecorderState.NORMAL);
        onFinishRecord(getLocalRecordPath());
        recorderListener.recorderFinished(duration, audioPath);
    }

    protected void onFinishRecord(String path) {
        // Elapsed milliseconds since the timer base are rounded up to whole seconds, so 12.3 s of
        // recording gives a duration of 13.
        duration = (int) Math.ceil((SystemClock.elapsedRealtime() - timer.getBase()) / 1000F);
        audioPath = path;
    }

    protected void startWaveAnimView() {
        recorderWaveView.startAnim();
        // Starts the self-repeating volume redraw loop in handleMessage.
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    protected void stopWaveAnimView() {
        recorderWaveView.stopAnim();
        handler.removeMessages(MSG_UPDATE_VIEW);
    }

    protected void startTimer() {
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    protected void stopTimer() {
        timer.stop();
    }

    protected void visibilityController(View view, int visibility) {
        // Setting the visibility again is skipped when it is unchanged; a view faded out by
        // getAlphaOutAnim keeps alpha 0, so making it visible restores full opacity.
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                view.setAlpha(1F);
            }
        }
    }

    protected void hideWaveViewWithAnim() {
        // After the 250 ms fade-out the wave loop is stopped and the subclass is told through
        // onWaveFaded.
        Animator alphaOutAnim = getAlphaOutAnim(recorderWaveView);
        alphaOutAnim.start();
        alphaOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stopWaveAnimView();
                onWaveFaded();
            }
        });
    }

    public void abortIatProcess() {
        deleteRecord();
        updateState(FormRecorderState.NORMAL);
    }

    public void recordAgain() {
        checkRecorder();
    }

    public void deleteRecord() {
        // Only a stored path triggers deletion and the recordDelete callback; clearing the path
        // makes a repeated call do nothing.
        if (!TextUtils.isEmpty(audioPath)) {
            deleteLocalFile();
            audioPath = "";
            recorderListener.recordDelete();
        }
    }

    protected void deleteLocalFile() {
        File file = new File(audioPath);
        if (file.exists()) {
            file.delete();
        }
    }

    protected void release() {
        // Only RECORDING and IAT hold resources here; every other state is left untouched.
        switch (currentState) {
            case RECORDING:
                stopTimer();
                updateState(FormRecorderState.NORMAL);
                stopWaveAnimView();
                releaseRecorder();
                break;
            case IAT:
                updateState(FormRecorderState.NORMAL);
                releaseIat();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before the superclass detach so the timer, wave loop, recorder and recognizer stop
        // with the view.
        release();
        super.onDetachedFromWindow();
    }

    public void setRecorderListener(RecorderListener listener) {
        recorderListener = listener;
    }

    public void setPermissionListener(PermissionListener listener) {
        permissionListener = listener;
    }

    protected Animator getAlphaInAnim(View view) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0F, 1F);
        alphaAnim.setDuration(ANIM_DURATION);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        return alphaAnim;
    }

    protected Animator getAlphaOutAnim(View view) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1F, 0F);
        alphaAnim.setInterpolator(new FastOutSlowInInterpolator());
        alphaAnim.setDuration(ANIM_DURATION_SHORT);
        return alphaAnim;
    }

    protected Animator getUpAnim(View view) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0F, 1F);
        // The view starts 16 dp below its place and slides up while fading in over 400 ms.
        ObjectAnimator upAnim = ObjectAnimator.ofFloat(view, "translationY", DensityUtils.dip2px(context, 16F), 0F);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(upAnim).with(alphaAnim);
        animatorSet.setDuration(ANIM_DURATION);
        return animatorSet;
    }

    public void setIatController(IatController iatController) {
        this.iatController = iatController;
    }

    /**
     * Must be called before enableIat, because initIat reads the language and course codes when it
     * builds the recognizer.
     */
    public void setIatLanguageCode(String code, String sentence, String courseCode) {
        this.iatLanguageCode = code;
        this.sentence = sentence;
        this.courseCode = courseCode;
    }

    public void enableIat() {
        initIat();
    }

    public void runIatProcess() {
        updateState(FormRecorderState.IAT);
    }

    public void setIatJustForVip() {
        updateState(FormRecorderState.IAT_JUST_FOR_VIP);
    }

    public void setNonIat() {
        updateState(FormRecorderState.NON_IAT);
    }

    public abstract void updateState(FormRecorderState state);

    public abstract void finishedRecord();

    public abstract void onWaveFaded();

}
