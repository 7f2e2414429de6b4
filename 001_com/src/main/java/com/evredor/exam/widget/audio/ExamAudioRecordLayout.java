/*
 * Abstract exam recording widget that runs a spoken countdown, records WAV audio, animates a wave
 * view from the live volume, and passes the finished file to listeners and to a speech engine that
 * subclasses supply. A mic click goes through a permission check to audioManager.prepare(). The
 * prepared() callback starts the chronometer, the wave animation and the 50 ms volume polling.
 * stopRecording() ends the take, either from a wave click or when the chronometer reaches 00:25,
 * and reports its duration and path. isRecording and isSpread decide which steps clickRecorder()
 * and reset() take. Subclasses must set mContext and call init() first, and setActivity() must
 * come before clicks or countdowns.
 */
package com.evredor.exam.widget.audio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechRecognizer;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.anim.AnimatorEndListener;
import com.evredor.component.audio.record.listener.IAnimListener;
import com.evredor.component.audio.record.listener.IRecordListener;
import com.evredor.component.audio.record.listener.IScoreListener;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.exam.activity.BaseExamActivity;
import com.evredor.ifly.util.IatManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.wavrecord.WAVAudioRecordManager;
import com.evredor.view.BallLoadingView;
import com.evredor.view.LineWaveRecordView;

import java.io.File;

public abstract class ExamAudioRecordLayout extends LinearLayout implements View.OnClickListener,
        WAVAudioRecordManager.onPrepareListener {
    /**
     * Never assigned by these constructors; a subclass must set it before calling init(), which
     * uses it to find the cache directory.
     */
    protected Context mContext;
    protected ImageView imgStartRecord;
    protected BallLoadingView ballLoadingView;
    protected TextView tvCountDown;
    protected Chronometer timer;
    protected LineWaveRecordView recorderWaveLineView;
    /**
     * The tick listener in initView() compares the chronometer's displayed text to this string, so
     * the cap holds only while the chronometer shows its default MM:SS format.
     */
    protected static final String MAX_RECORD_TIME = "00:25";
    protected WAVAudioRecordManager audioManager;
    protected String audioPath;
    /**
     * True from prepared() until stopRecording(), reset() or prepareFailed(); the stop paths check
     * it so that a take is finished and reported once.
     */
    protected boolean isRecording = false;
    protected LinearLayout llRecordContainer, llWave;
    protected long duration;
    /**
     * Set only when the subclass's microExitAnim() ends after a take. While it is true,
     * clickRecorder() ignores clicks and reset() discards the take.
     */
    protected boolean isSpread;
    protected User user;
    private static final int COUNT_DOWN_MIN_VALUE = 1;
    private static final int COUNT_DOWN_MAX_VALUE = 3;
    private static final int ANIM_DURATION_COUNTDOWN = 400;
    private static final int ANIM_DURATION_NEXT_COUNTDOWN = 600;
    protected static final int ANIM_DURATION = 300;
    protected static final int ANIM_ALPHA_DURATION = 400;
    protected static final float ALPHA_GRAY = 0.2f;
    protected static final float ALPHA_FULL = 1.0f;
    protected static final float ALPHA_START = 0f;
    protected static final int MSG_UPDATE_VIEW = 1;
    protected static final int SCORE_ILLEGAL = -1;
    protected IAnimListener animListener;
    protected IRecordListener recordListener;
    protected IScoreListener scoreListener;
    protected PermissionListener permissionListener;
    protected String sentence;
    protected String language;
    protected String courseCode;
    protected String iseMode;
    protected SpeechEvaluator ise;
    protected SpeechRecognizer iat;
    protected IatManager iatManager;
    protected BaseExamActivity activity;

    public ExamAudioRecordLayout(Context context) {
        this(context, null);
    }

    public ExamAudioRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamAudioRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run after mContext is set. The recorder writes into the app cache directory and reports
     * back to this view through prepared() and prepareFailed().
     */
    protected void init() {
        user = KuyuApplication.getUser_2();
        audioManager = new WAVAudioRecordManager(mContext.getCacheDir().getAbsolutePath());
        audioManager.setmPrepareListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    /**
     * The mic starts unclickable and becomes clickable only when microFullShowAnim() finishes. In
     * the layout editor the tick listener is skipped.
     */
    protected void initView() {
        recorderWaveLineView = findViewById(R.id.wave_view);
        recorderWaveLineView.setOnClickListener(this);
        llRecordContainer = findViewById(R.id.ll_record_container);
        llWave = findViewById(R.id.ll_wave);
        timer = findViewById(R.id.timer);
        ballLoadingView = findViewById(R.id.ball_view);
        imgStartRecord = findViewById(R.id.img_record);
        imgStartRecord.setOnClickListener(this);
        imgStartRecord.setClickable(false);
        tvCountDown = findViewById(R.id.tv_count_down);
        if (isInEditMode()) {
            return;
        }
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The isRecording check keeps ticks while idle from calling stopRecording().
                if (MAX_RECORD_TIME.equals(chronometer.getText().toString()) && isRecording) {
                    stopRecording();
                }
            }
        });
    }

    protected void resetViews() {
        isSpread = false;
        stopLoadingAnim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_record:
                clickRecorder();
                break;

            case R.id.wave_view:
                stopRecording();
                break;

            default:
                break;
        }
    }


    /**
     * Recording starts only if the activity allows answering, ClickCheckUtils.isFastClick(200)
     * does not reject the click, and no finished take is on show.
     */
    public void clickRecorder() {
        if (activity.canAnswerQuestion() && !ClickCheckUtils.isFastClick(200)
                && !isSpread) {
            checkRecordPermission();
        }
    }

    /**
     * initIfly() builds the engine from these two values, so this must be called before any
     * recognition.
     */
    public void setLanguage(String language, String courseCode) {
        this.language = language;
        this.courseCode = courseCode;
        initIfly();
    }

    public void setActivity(BaseExamActivity activity) {
        this.activity = activity;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setRecordListener(IRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setScoreListener(IScoreListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * The file is deleted and audioPath cleared only if the file exists, but recordListener is
     * told about the deletion either way.
     */
    protected void deleteRecord() {
        File file = new File(audioPath);
        if (file.exists()) {
            file.delete();
            audioPath = "";
        }
        if (recordListener != null) {
            recordListener.onDelete();
        }
    }

    /**
     * Recording does not start here: it begins only when the manager calls prepared(), and
     * prepareFailed() releases it on failure.
     */
    protected void checkRecordPermission() {
        if (PermissionManager.hasBasicPermissions(mContext)) {
            audioManager.prepare();
        } else {
            permissionListener.requestPermission();
        }
    }

    public void onFinishedRecord(final String audioPath) {

        // Whole seconds since the base set in prepared(). For example, a base of 10 000 ms and a
        // current time of 22 750 ms give 12. It must be read before the base is reset on the next
        // lines.
        duration = (SystemClock.elapsedRealtime() -
                timer.getBase()) / 1000;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());

        this.audioPath = audioPath;
        // stopWaveAnim() leads to microExitAnim(), which is where isSpread becomes true.
        stopWaveAnim();
        if (recordListener != null) {
            recordListener.onFinish(duration, audioPath);
        }
    }

    /**
     * Runs on detach. A take still in progress is dropped without calling onFinishedRecord(), so
     * listeners get no onFinish. A finished take is cancelled in the engine, deleted, and its
     * views reset.
     */
    private void reset() {
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            llWave.setVisibility(GONE);
            llRecordContainer.setVisibility(VISIBLE);
        } else if (isSpread) {
            cancelIfly();
            deleteRecord();
            resetViews();
        }
    }

    /**
     * Swaps the record container for the wave view, which fades in, and blocks mic clicks while
     * recording.
     */
    protected void startWaveAnim() {
        llWave.setVisibility(VISIBLE);
        AnimatorSet alphaIn = getAlphaInAnim(recorderWaveLineView);
        alphaIn.start();
        imgStartRecord.setClickable(false);
        llRecordContainer.setVisibility(GONE);
    }

    protected void stopWaveAnim() {
        llWave.setVisibility(GONE);
        llRecordContainer.setVisibility(VISIBLE);
        microExitAnim();
    }

    @Override
    protected void onDetachedFromWindow() {
        // reset() runs first so the recorder and any pending recognition stop before releaseIfly()
        // tears down the engine.
        reset();
        releaseIfly();
        super.onDetachedFromWindow();
    }

    protected abstract void initIfly();

    protected abstract void microExitAnim();

    protected abstract void startIfly();

    protected abstract void cancelIfly();

    protected abstract void releaseIfly();

    public abstract void startIat();

    // Polls the recorder's volume every 50 ms to drive the wave view while recording
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_VIEW) {
                // Volumes above 20 are shifted up by 65, so 21 to 40 become 86 to 105; quieter
                // input shows a fixed level of 30.
                if (doublecalculateVolume(audioManager.getVolumeData()) > 20) {
                    recorderWaveLineView
                            .setVolume(65 + doublecalculateVolume(audioManager
                                    .getVolumeData()));
                } else {
                    recorderWaveLineView.setVolume(30);
                }
                // The handler re-posts itself, and the loop ends only when stopRecording() or
                // reset() removes MSG_UPDATE_VIEW.
                handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 50);

            }
        }
    };

    /**
     * The recorder is released before its current path is read and passed to onFinishedRecord().
     */
    protected void stopRecording() {
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            onFinishedRecord(audioManager.getCurrentPath());
        }
    }

    @Override
    public void prepared() {
        isRecording = true;
        // This base is what onFinishedRecord() subtracts to get the duration.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        startWaveAnim();
        recorderWaveLineView.startAnim();
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
        if (recordListener != null) {
            recordListener.onStartRecord();
        }
    }

    @Override
    public void prepareFailed() {
        isRecording = false;
        audioManager.release();
    }

    // Log-scaled level of 16-bit little-endian PCM samples, capped at 40
    private int doublecalculateVolume(byte[] data) {
        if (data == null || data.length == 0) {
            return 0;
        }
        double volume = 0;
        try {
            double sum = 0;
            for (int i = 0; i < data.length; i += 2) {
                // Joins two bytes low byte first. Values of 32768 or more are negative samples and
                // are folded by 65535 - n, so bytes 0xFF 0xFF give 0.
                int number = (data[i] & 0xFF) + ((data[i + 1] & 0xFF) << 8);
                if (number >= 32768) {
                    number = 65535 - number;
                }
                sum += Math.abs(number);
            }
            // Divides the sum by twice the byte count. For example, 100 bytes holding 50 samples
            // of 1000 give a sum of 50 000 and an amplitude of 250, so 10*log10(251) is about
            // 23.997, returned as 23.
            double amplitude = sum / data.length / 2;
            volume = 10 * Math.log10(1 + amplitude);

            if (volume > 40) {
                return 40;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) volume;
    }

    /**
     * A 300 ms decelerating fade from fully transparent to opaque.
     */
    protected AnimatorSet getAlphaInAnim(View target) {
        ObjectAnimator a = ObjectAnimator.ofFloat(target, "alpha", ALPHA_START, ALPHA_FULL);
        AnimatorSet alphaSet = new AnimatorSet();
        alphaSet.setInterpolator(new DecelerateInterpolator());
        alphaSet.play(a);
        alphaSet.setDuration(ANIM_DURATION);
        return alphaSet;
    }

    protected AnimatorSet alphaAnim(final View target, final float alphaFrom, final float alphaTo) {
        ObjectAnimator a = ObjectAnimator.ofFloat(target, "alpha", alphaFrom, alphaTo);
        AnimatorSet alphaSet = new AnimatorSet();
        alphaSet.setInterpolator(new DecelerateInterpolator());
        alphaSet.play(a);
        alphaSet.setDuration(ANIM_ALPHA_DURATION);
        return alphaSet;
    }

    /**
     * Pops the digit in: it fades in while scaling from 60% to full size over 400 ms, overshooting
     * slightly.
     */
    private AnimatorSet getCountDownAnim() {
        ObjectAnimator a = ObjectAnimator.ofFloat(tvCountDown, "alpha", ALPHA_START, ALPHA_FULL);
        AnimatorSet scaleSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(tvCountDown,
                PropertyValuesHolder.ofFloat("scaleX", 0.6f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0.6f, 1f));
        scaleSet.play(scaleX).with(a);
        scaleSet.setDuration(ANIM_DURATION_COUNTDOWN);
        scaleSet.setInterpolator(new OvershootInterpolator());
        return scaleSet;
    }

    protected void startLoadingAnim() {
        ballLoadingView.setVisibility(VISIBLE);
        ballLoadingView.startAnim();
    }

    protected void stopLoadingAnim() {
        ballLoadingView.stopAnim();
        // INVISIBLE rather than GONE, so the balls keep their space in the layout.
        ballLoadingView.setVisibility(INVISIBLE);
    }

    /**
     * The mic becomes clickable, and the activity's progress bar starts, only after the fade from
     * grey to full ends, so it cannot be tapped mid-fade.
     */
    public void microFullShowAnim() {
        AnimatorSet alphaAnim = alphaAnim(imgStartRecord, ALPHA_GRAY, ALPHA_FULL);
        alphaAnim.start();
        alphaAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                imgStartRecord.setClickable(true);
                activity.startProgressBarAnim();
            }
        });
    }

    /**
     * Fades the grey mic out, and only then asks the activity to remove this view and switch to
     * follow-read.
     */
    public void microHideAnim() {
        AnimatorSet alphaAnim = alphaAnim(imgStartRecord, ALPHA_GRAY, ALPHA_START);
        alphaAnim.start();
        alphaAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                activity.removeRecordView();
                activity.switchFollowRead();
            }
        });
    }

    /**
     * Three steps with the long countdown sound, or a single step with the short one.
     */
    public void countDown(boolean hasThreeCountDown) {
        if (hasThreeCountDown) {
            activity.playLongCountdownSound();
            countDownAnim(COUNT_DOWN_MAX_VALUE);
        } else {
            activity.playShortCountdownSound();
            countDownAnim(COUNT_DOWN_MIN_VALUE);
        }
    }

    /**
     * Each step sets the digit, pops it in for 400 ms, then waits 600 ms on an empty ValueAnimator
     * before onEachCountDownEnd(). Starting from 3, this shows 3, 2 and 1 over about 3 seconds.
     */
    private void countDownAnim(int count) {
        tvCountDown.setText(String.valueOf(count));
        tvCountDown.setVisibility(VISIBLE);
        final AnimatorSet anim = getCountDownAnim();
        anim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ValueAnimator timerAnim = ValueAnimator.ofFloat(0, 1);
                timerAnim.setDuration(ANIM_DURATION_NEXT_COUNTDOWN);
                timerAnim.start();
                timerAnim.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        onEachCountDownEnd(count);
                    }
                });
            }
        });
        anim.start();
    }

    /**
     * When the count reaches zero, the digit is hidden, the mic is shown, and the follow-read
     * audio starts.
     */
    private void onEachCountDownEnd(int count) {
        count--;
        if (count > 0) {
            countDownAnim(count);
        } else {
            tvCountDown.setVisibility(GONE);
            imgStartRecord.setVisibility(VISIBLE);
            activity.playFollowReadAudio();
        }
    }
}
