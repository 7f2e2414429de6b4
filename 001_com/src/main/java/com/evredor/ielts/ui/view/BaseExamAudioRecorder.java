/*
 * Base view for exam answer recording: subclasses build the layout in initView/initData and draw
 * each ExamRecorderState in updateState, while this class drives the flow. checkRecorder asks for
 * permission or prepares the recorder; recorderPrepared starts the chronometer; each tick may warn
 * of the time limit or end the recording; stopRecord then measures the length and either discards
 * it or reports it. A separate upload path fetches a token through ApiManager and sends the local
 * file to Qiniu on a worker thread, ending in uploadSuccessCallback or uploadFailureCallback. A
 * Handler loop feeds the microphone volume to the wave view while it animates.
 */
package com.evredor.ielts.ui.view;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.iflytek.cloud.SpeechError;
import com.evredor.DB.Mapping.user.User;
import com.evredor.R;
import com.evredor.bean.QiniuTokenBean;
import com.evredor.component.recorder.architecture.AbstractRecorder;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.course.ui.view.recorder.IatLoadingView;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.listener.ExamRecorderListener;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MD5;
import com.evredor.utils.NetUtil;
import com.evredor.utils.RegularUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.toast.CustomToast;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

/**
 * 考试录音通用基类
 */

public abstract class BaseExamAudioRecorder extends AbstractRecorder implements Chronometer.OnChronometerTickListener, Handler.Callback {

    protected static final int ANIM_DURATION = 400;
    protected static final int ANIM_DURATION_SHORT = 250;
    /**
     * Static and not final, so setMaxRecordTime on any instance changes the auto-stop text for
     * every recorder.
     */
    protected static String MAX_RECORD_TIME_FORMAT = "00:59";
    protected static final int MIN_RECORD_TIME = 2;	// 录音最小时间限制
    protected static final int MSG_UPDATE_VIEW = 1;

    protected ImageView recorderButton;
    protected TextView tvRecorder;
    protected View llRecording;
    protected ImageView imgFinish;
    protected TextView tvLimitTime;
    protected TextView tvCurTime;

    protected LineWaveRecordView recorderWaveView;
    protected TextView tvRecordingTitle;
    protected Chronometer timer;
    protected IatLoadingView iatLoadingView;

    protected IatResult iatResult;
    protected SpeechError iatError;
    protected TextView tvFinish;
    protected TextView tvTrans;
    protected ImageView imgTrans;

    /**
     * Together with limitRecordTime, this decides when the ending-soon toast appears: at
     * maxRecordTime - limitRecordTime seconds.
     */
    protected int maxRecordTime = 59;//(秒)
    protected int limitRecordTime = 5;//(秒)
    protected Handler handler = new Handler(this);

    protected UploadManager uploadManager;
    protected User user;

    protected PermissionListener permissionListener;
    protected ExamRecorderListener recorderListener;
    protected ExamRecorderState currentState ;
    protected boolean showTrans = false;

    public BaseExamAudioRecorder(Context context) {
        this(context, null);
    }

    public BaseExamAudioRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseExamAudioRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initView();
    }

    public abstract void initData();

    public abstract void initView();

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        String currentTime = chronometer.getText().toString();
        // 录音时间限制设置
        int duration = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
        tvCurTime.setText(currentTime);
        if (duration == (maxRecordTime - limitRecordTime)) {// 倒计时 先设置：5
            CustomToast.showBlackToast(String.format(context.getResources().getString(R.string.speaking_coming_end_tip_xx), String.valueOf(limitRecordTime)));
        }

        // Auto-stop compares the chronometer's text with the formatted limit rather than seconds,
        // so it depends on both using the same format, such as "00:59".
        if ((MAX_RECORD_TIME_FORMAT).equals(currentTime)
                && currentState == ExamRecorderState.RECORDING) {
            stopRecord();
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Maps volume to wave amplitude: above 15 it is shifted by 70 (20 becomes 90), otherwise
        // it is held at 40. The message then re-posts itself every 16 ms until stopWaveAnimView
        // removes it.
        int volume = getVolume();
        recorderWaveView.setVolume(volume > 15 ? volume + 70 : 40);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 16);
        return true;
    }

    public abstract void finishedRecord();

    /**
     * Without basic permission, permissionListener must already be set or this throws; the caller
     * is expected to retry through recordAgain once permission is granted.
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
        updateState(ExamRecorderState.NORMAL);
    }

    protected void startRecord() {
        startTimer();
        updateState(ExamRecorderState.RECORDING);
        recorderListener.recorderStart();
    }

    /**
     * The recorder is released and the timer stopped before onFinishRecord measures the length, so
     * the file is complete. Length is rounded up: 1.2 s becomes 2 and passes the 2-second minimum,
     * while 0.8 s becomes 1 and is rejected.
     */
    protected void stopRecord() {
        releaseRecorder();
        stopTimer();
        onFinishRecord(getLocalRecordPath());
        if (duration < MIN_RECORD_TIME) {
            updateState(ExamRecorderState.NORMAL);
            CustomToast.showBlackToast(context.getResources().getString(R.string.audio_record_too_short));
            recorderListener.recordDelete();
        } else {
            updateState(ExamRecorderState.RECORDED);
            finishedRecord();
            recorderListener.recorderFinished(duration, audioPath);
        }
    }

    /**
     * Unlike stopRecord, this never calls onFinishRecord, so duration and audioPath keep their
     * previous values. The listener is then told to open or close the transcript according to
     * showTrans.
     */
    public void abortRecord() {
        releaseRecorder();
        stopTimer();
        updateState(ExamRecorderState.NORMAL);
        if (showTrans) {
            recorderListener.openTrans();
        } else {
            recorderListener.closeTrans();
        }
    }

    protected void onFinishRecord(String path) {
        // Uses timer.getBase(), so it must run after startTimer has set the base for this
        // recording.
        duration = (int) Math.ceil(((SystemClock.elapsedRealtime() - timer.getBase()) / 1000f));
        audioPath = path;
    }

    protected void startWaveAnimView() {
        recorderWaveView.startAnim();
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    protected void stopWaveAnimView() {
        recorderWaveView.stopAnim();
        handler.removeMessages(MSG_UPDATE_VIEW);
    }

    protected void startTimer(){
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    protected void stopTimer(){
        timer.stop();
    }

    protected void visibilityController(View view, int visibility) {
        // Acts only on a real change; becoming visible resets alpha to 1, because a fade-out
        // leaves the view at alpha 0.
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
            if (visibility == VISIBLE) {
                view.setAlpha(1.0f);
            }
        }
    }

    protected void hideWaveViewWithAnim() {
        Animator animator = getAlphaOutAnim(recorderWaveView);
        animator.start();
        // When the fade ends, the volume loop stops and the subclass is told through onWaveFaded.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stopWaveAnimView();
                onWaveFaded();
            }
        });
    }

    public abstract void onWaveFaded();

    public void abortUploadProcess() {
        deleteRecord();
        updateState(ExamRecorderState.NORMAL);
    }

    public void recordAgain() {
        checkRecorder();
    }

    public void deleteRecord() {
        // Guarded by an empty check, and audioPath is cleared afterwards, so a second call neither
        // touches the file nor notifies the listener again.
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

    public abstract void updateState(ExamRecorderState state);

    protected void release(){
        // Only RECORDING and UPLOADING need cleanup on detach; every other state is left as it is.
        // An upload that is already running is not cancelled; only the state shown is reset.
        switch (currentState){
            case RECORDING:
                stopTimer();
                updateState(ExamRecorderState.NORMAL);
                stopWaveAnimView();
                releaseRecorder();
                break;
            case UPLOADING:
                updateState(ExamRecorderState.NORMAL);
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus mid-recording, for example when another screen covers this one,
        // aborts the recording instead of saving it.
        if (!hasWindowFocus && currentState == ExamRecorderState.RECORDING) {
            abortRecord();
        }
    }

    public void setRecorderListener(ExamRecorderListener listener) {
        recorderListener = listener;
    }

    public void setPermissionListener(PermissionListener listener) {
        permissionListener = listener;
    }

    protected Animator getAlphaInAnim(View view) {
        Animator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    protected Animator getAlphaOutAnim(View view) {
        Animator animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(ANIM_DURATION_SHORT);
        return animator;
    }

    protected Animator getUpAnim(View view) {
        // Slides the view up from 16 dp below its place while fading it in, both over 400 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",
                DensityUtils.dip2px(context,16), 0);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.play(translationY).with(alpha);
        set.setDuration(ANIM_DURATION);
        return set;
    }

    public void setMaxRecordTime(int maxTime, int limitTime) {
        maxRecordTime = maxTime;
        limitRecordTime = limitTime;
        MAX_RECORD_TIME_FORMAT = TimeUtils.getRecordTime(maxTime);
        tvLimitTime.setText("/" + MAX_RECORD_TIME_FORMAT);
    }

    protected void startUpload() {
        // When offline, failure is reported at once and no token is requested.
        if (!NetUtil.isNetworkOk(context)) {
            uploadFailureCallback();
            CustomToast.showBlackToast(context.getResources().getString(R.string.upload_audio_fail));
            return;
        }
        String path = getLocalRecordPath();
        getToken(path);
    }

    private void getToken(final String filePath) {
        // user must be set before an upload; its device id, verify value and user id authenticate
        // the token request.
        ApiManager.getUploadToken(user.getDeviceid(), user.getVerify(), user
                .getUserId(), new HttpCallback<QiniuTokenBean>() {

            @Override
            public void onSuccess(QiniuTokenBean bean) {
                // The upload starts only when the token is non-empty; an empty token leaves the
                // state unchanged and fires no callback.
                if (!TextUtils.isEmpty(bean.getToken())) {
                    new Thread(new QiNiuUploadRunnable(filePath,
                            bean.getToken())).start();
                }
            }

            @Override
            public void onFailure() {
                uploadFailureCallback();
            }
        });
    }

    private class QiNiuUploadRunnable implements Runnable {

        private String filePath;
        private String token;

        public QiNiuUploadRunnable(String filePath, String token) {
            this.filePath = filePath;
            this.token = token;
        }

        @Override
        public void run() {
            // The completion handler receives the stored key; a key that is not already a URL is
            // prefixed with a fixed host before uploadSuccessCallback.
            uploadManager.put(filePath, getUploadSoundName(user), token,
                    (key, info, res) -> {
                        if (info.isOK()) {
                            if (!RegularUtils.isUrl(key)) {
                                key = "https://uploadfile1.example/" + key;
                            }
                            uploadSuccessCallback(key);
                        } else {
                            uploadFailureCallback();
                        }
                    }, null);
        }
    }

    private String getUploadSoundName(User user) {
        // The user id joined with the current millisecond time is MD5-hashed, so two uploads by
        // one user in different milliseconds get different names; the name is placed under a
        // folder for today's date and given a .wav extension.
        String wavName = user.getUserId()
                + System.currentTimeMillis();
        wavName = "itlts/examRecord/" + DateUtils.getNowDate() + "/" + MD5.md5Encode(wavName) + ".wav";
        return wavName;
    }

    protected void uploadSuccessCallback(String key) {
        updateState(ExamRecorderState.UPLOAD_SUCCESS);
        recorderListener.uploadSuccess(key);
    }

    protected void uploadFailureCallback() {
        updateState(ExamRecorderState.UPLOAD_FAILURE);
        recorderListener.uploadFail();
    }

    public boolean isNetworkAvailable() {
        if (!NetUtil.isNetworkOk(context)) {
            CustomToast.showNetworkFailed(context);
            return false;
        } else {
            return true;
        }
    }

}
