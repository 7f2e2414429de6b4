/*
 * An abstract recording widget for practising speech: one recording can be made, played back and
 * scored. A tap checks the microphone permission and asks the WAV recorder to prepare. The
 * recorder's prepared() callback starts the chronometer, swaps in the wave panel and starts a
 * Handler loop that reads the volume every 50 ms. Stopping releases the recorder, and
 * onFinishedRecord turns the chronometer's elapsed time into seconds, passes the path to the
 * record listener and opens the playback and score controls. Subclasses supply the views,
 * speech-engine setup and teardown, and the open and close animations; isRecording and isSpread
 * decide what a tap or reset does.
 */
package com.evredor.component.audio.record;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.iflytek.cloud.SpeechRecognizer;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.audio.record.listener.IAnimListener;
import com.evredor.component.audio.record.listener.IPlayListener;
import com.evredor.component.audio.record.listener.IRecordListener;
import com.evredor.component.audio.record.listener.IScoreListener;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.component.score.LanguageEvaluatingUtil;
import com.evredor.ifly.util.IatManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.analysis.ActionUploadMethodUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.wavrecord.WAVAudioRecordManager;
import com.evredor.view.BallLoadingView;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.LineWaveVoiceView;
import com.evredor.view.toast.CustomToast;

import java.io.File;

public abstract class AudioRecordLayout extends LinearLayout implements View.OnClickListener,
        WAVAudioRecordManager.onPrepareListener {

    protected static final String MAX_RECORD_TIME = "00:25";
    /**
     * Message id for the volume loop; the loop keeps rescheduling itself until this id is removed
     * from the handler.
     */
    protected static final int MSG_UPDATE_VIEW = 1;
    protected static final int ANIM_DURATION = 300;
    /**
     * Pause in milliseconds between the score tip finishing its entrance and starting its exit in
     * showScoreTipAnim.
     */
    protected static final int ANIM_DELAY = 1000;

    public static final int COURSE_TYPE_PRO = 1;
    public static final int COURSE_TYPE_KID = 2;

    protected static final int SCORE_ILLEGAL = -1;

    protected Context mContext;
    protected String formId;
    protected String language;
    protected String courseCode;
    protected String iseMode;
    protected String sentence;

    protected FrameLayout frScore;
    protected ImageView imgStartRecord;
    protected LinearLayout llWave;
    protected Chronometer timer;
    protected LineWaveRecordView recorderWaveLineView;
    protected WAVAudioRecordManager audioManager;
    protected LineWaveVoiceView lineWaveVoiceView;
    protected ImageView imgAvatar;
    protected ImageView imgMask;
    protected BallLoadingView ballLoadingView;
    protected ImageView imgVipTip;
    protected TextView tvScoreValue;
    protected TextView tvResultTip;
    protected LinearLayout llRecordContainer;

    /**
     * When false, showScoreTip returns at once, so no result tip is ever shown.
     */
    protected boolean showIllegalScoreTip;
    protected SpeechRecognizer iat;

    /**
     * Set only when a take lasts at least one second, and cleared to "" by deleteRecord;
     * playRecord and deleteRecord build a File from it, so it must be non-null before they run.
     */
    protected String audioPath;
    /**
     * Whole seconds, truncated by integer division in onFinishedRecord.
     */
    protected long duration;

    /**
     * True from prepared() until stopRecording, reset, detach or prepareFailed clears it; those
     * paths test it to avoid releasing the recorder twice.
     */
    protected boolean isRecording = false;
    /**
     * Selects the second-take path in clickRecorder and the playback and score teardown in reset;
     * it is not assigned anywhere in this class.
     */
    protected boolean isSpread;

    protected IatManager iatManager;
    protected User user;

    protected PermissionListener permissionListener;
    protected IRecordListener recordListener;
    protected IScoreListener scoreListener;
    protected IPlayListener playListener;
    protected IAnimListener animListener;

    protected int courseType;
    /**
     * Read by showIflyScore and showScoreTip: a score of 0 while this exceeds 1 hides the number
     * and swaps in the keep-going tip.
     */
    protected int scoreZeroTimes;

    public AudioRecordLayout(Context context) {
        this(context, null);
    }

    public AudioRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Reads mContext, so that must be assigned first; registering this as prepare listener is what
     * routes audioManager.prepare() back to prepared() or prepareFailed().
     */
    protected void init() {
        user = KuyuApplication.getUser_2();
        audioManager = new WAVAudioRecordManager(mContext.getCacheDir().getAbsolutePath());
        audioManager.setmPrepareListener(this);
    }

    @Override
    protected void onFinishInflate() {
        // initView runs only after inflation, so subclasses can look up child views there.
        super.onFinishInflate();
        initView();
    }

    protected abstract void initView();

    @Override
    public void onClick(View v) {
        // Any tap that isFastClick(500) flags is dropped before the id switch, so every button
        // shares one debounce.
        if (ClickCheckUtils.isFastClick(500)) return;

        switch (v.getId()) {
            case R.id.btn_record:
                clickRecorder();
                break;
            case R.id.line_voice_view:
                clickSelfRecord();
                break;
            case R.id.wave_view:
                stopRecording();
                break;
            case R.id.fr_score:
                clickAvatar();
                break;
        }
    }

    public void clickRecorder() {
        // The first tap records straight away; once isSpread is set, recordAgain first stops
        // playback, deletes the old file and closes the animation.
        if (!isSpread) {
            checkRecordPermission();
        } else {
            recordAgain();
        }

        // Logged on every tap, whatever the permission result.
        ActionUploadMethodUtils.actionWithoutParams("RECORDER-START-RECORD");
    }

    private void clickSelfRecord() {
        playRecord();

        ActionUploadMethodUtils.actionWithoutParams("RECORDER-LISTEN-TO-MY-RECORD");
    }

    private void clickAvatar() {
        if (recordListener != null) {
            recordListener.onAvatarViewClick();
        }

        ActionUploadMethodUtils.actionWithoutParams("RECORDER-SCORE-AVATAR");
    }

    public void setShowIllegalScoreTip(boolean showIllegalScoreTip) {
        this.showIllegalScoreTip = showIllegalScoreTip;
    }

    public void setLanguage(String language) {
        this.language = language;
        // Each language change runs initIfly again, so the engine is set up per language.
        initIfly();
    }

    protected abstract void initIfly();

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setRecordListener(IRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setScoreListener(IScoreListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    public void setPlayListener(IPlayListener listener) {
        playListener = listener;
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setPermissionListener(PermissionListener listener) {
        this.permissionListener = listener;
    }

    public void play() {
        // Routes through the wave view's click handling, so playback follows the same path as a
        // user tap on that view.
        lineWaveVoiceView.performClick();
    }

    protected void playRecord() {
        File file = new File(audioPath);
        // Silently does nothing when no file is on disk, for example after deleteRecord.
        if (!file.exists()) {
            return;
        }

        // Acts as a toggle; with no playListener set, a tap on a stopped view does nothing,
        // because the wave animation starts only alongside the listener call.
        if (lineWaveVoiceView.isStarted()) {
            stopPlay();
        } else {
            if (playListener != null) {
                playListener.playRecord();
                lineWaveVoiceView.startRecord();
            }
        }
    }

    public void updateLineWaveVoiceView(boolean isCheckedBabel) {
        if (isCheckedBabel) {
            lineWaveVoiceView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_pro_play_bg_blue));
            lineWaveVoiceView.setLineColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            lineWaveVoiceView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_pro_play_bg));
            lineWaveVoiceView.setLineColor(ContextCompat.getColor(mContext, R.color.brand_color));
        }
    }

    protected void stopPlay() {
        lineWaveVoiceView.stopRecord();

        if (playListener != null) {
            playListener.stopPlayRecord();
        }
    }

    protected void recordAgain() {
        // Playback is stopped before its file is deleted; the final permission check leads to
        // prepare() and a fresh take.
        stopPlay();
        deleteRecord();
        closeAnim();
        checkRecordPermission();
    }

    protected void hideLeftAndRightBtn() {
        lineWaveVoiceView.setVisibility(INVISIBLE);
        frScore.setVisibility(INVISIBLE);
    }

    protected abstract void openAnim();

    protected abstract void closeAnim();

    protected void deleteRecord() {
        File file = new File(audioPath);
        // audioPath is cleared only if the file existed, but onDelete is fired in both cases.
        if (file.exists()) {
            file.delete();
            audioPath = "";
        }

        if (recordListener != null) {
            recordListener.onDelete();
        }
    }

    protected void checkRecordPermission() {
        // When permission is missing, permissionListener is called without a null check, so it
        // must be set before any record tap.
        if (PermissionManager.hasBasicPermissions(mContext)) {
            audioManager.prepare();
        } else {
            permissionListener.requestPermission();
        }
    }

    public void onFinishedRecord(String audioPath) {
        // timer base is set to elapsedRealtime in prepared(); for example, base 10000 and now
        // 12700 give 2700 / 1000 = 2 seconds, while any take under 1000 ms gives 0.
        duration = (SystemClock.elapsedRealtime() - timer.getBase()) / 1000;

        if (duration >= 1) {
            //录音结束
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());

            this.audioPath = audioPath;
            stopWaveAnim();

            if (recordListener != null) {
                recordListener.onFinish(duration, audioPath);
            }
        } else {
            // A take that is too short restores the record button without openAnim and leaves
            // audioPath unchanged, yet the listener still gets duration 0 and the recorder's path.
            CustomToast.showBlackToast(mContext.getString(R.string.time_too_short));

            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            resetRecordView();

            if (recordListener != null) {
                recordListener.onFinish(duration, audioPath);
            }
        }
    }

    public void resetRecordView() {
        llWave.setVisibility(View.GONE);
        llRecordContainer.setVisibility(View.VISIBLE);

        // The record controls fade in from fully transparent over 400 ms.
        AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
        animation.setDuration(400);
        llRecordContainer.startAnimation(animation);
    }

    public void reset(boolean needDelete) {
        // Only one branch runs: a take in progress is abandoned without onFinishedRecord, so no
        // listener is told; otherwise, when isSpread is set, playback and the speech engine stop
        // before resetViews. If neither flag is set, nothing happens.
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            llWave.setVisibility(View.GONE);
            llRecordContainer.setVisibility(View.VISIBLE);
        } else if (isSpread) {
            stopPlay();
            cancelIfly();

            if (needDelete) {
                deleteRecord();
            }

            resetViews();
        }
    }

    protected abstract void resetViews();

    protected void startWaveAnim() {
        llWave.setVisibility(View.VISIBLE);
        getAlphaInAnim(recorderWaveLineView).start();

        // The wave panel fades in while the record controls are removed from layout.
        llRecordContainer.setVisibility(View.GONE);
    }

    protected void stopWaveAnim() {
        llWave.setVisibility(View.GONE);
        llRecordContainer.setVisibility(View.VISIBLE);
        // The wave panel is swapped back out, and the subclass animation reveals the playback and
        // score controls.
        openAnim();
    }

    public void stopLineWaveAnim() {
        lineWaveVoiceView.stopRecord();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Mirrors stopRecording without reporting a result, so a detached view never calls
        // recordListener.onFinish.
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
        }

        releaseIfly();
        // A null token removes every pending message, which ends the volume loop even if a message
        // was queued after the check above.
        handler.removeCallbacksAndMessages(null);

        super.onDetachedFromWindow();
    }

    abstract protected void releaseIfly();

    public void setData(String formId, String sentence) {
        this.formId = formId;
        this.sentence = sentence;
    }

    protected void stopRecording() {
        // A no-op when not recording, so repeated taps on the wave view after stopping are
        // harmless; the recorder is released before its current path is read.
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
        // The base is reset just before start so that onFinishedRecord measures from this moment;
        // the first MSG_UPDATE_VIEW starts the volume loop.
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
        // Only the recorder is released; the views stay on the record button because no UI was
        // switched yet.
        isRecording = false;
        audioManager.release();
    }

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates the
     * view; each MSG_UPDATE_VIEW reschedules itself every 50 ms, about 20 wave updates a second.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE_VIEW) {
                int voice = doublecalculateVolume(audioManager.getVolumeData());
                // Above 20 the wave height is 65 plus a second reading taken from a fresh
                // getVolumeData() call, so it can differ from voice; at or below 20 it is fixed at
                // 30.
                if (voice > 20) {
                    recorderWaveLineView.setVolume(65 + doublecalculateVolume(audioManager.getVolumeData()));
                } else {
                    recorderWaveLineView.setVolume(30);
                }
                handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 50);
            }
        }
    };

    /**
     * 音量算法
     */
    private int doublecalculateVolume(byte[] data) {
        // Reads the buffer as 16-bit little-endian samples and returns a rough level from 0 to 40.
        if (data == null || data.length == 0) {
            return 0;
        }

        int ret = 0;
        double v = 0;

        try {
            int c = 0;
            for (int i = 0; i < data.length; i += 2) {//两个byte为一个音频采样数据，结合为int时，需要与0x00FF進行與运算
                int lowByte = (data[i] & 0x00FF);
                int highByte = ((data[i + 1] & 0x00FF) << 8);
                c = lowByte + highByte;
                // Negative samples, whose high bit is set, are folded to 65535 - c so that loud
                // negative and positive values both count as large.
                if (c >= 32768) {
                    c = 65535 - c;
                }
                v += Math.abs(c);
            }

            // For two samples of 1000 in four bytes, v = 2000, then 2000 / 4 / 2 + 1 = 251, and 10
            // * log10(251) is about 23.99, giving 23; the +1 keeps silence at 0 instead of
            // negative infinity.
            v = v / data.length / 2 + 1;
            v = 10 * Math.log10(v);
            ret = (int) v;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Capped so the wave height in handleMessage stays at most 65 + 40.
        if (ret > 40) {
            ret = 40;
        }
        return ret;
    }

    /***
     * 开始评分
     */
    public abstract void startIse(String sentence);

    public abstract void startIat();

    protected abstract void startIfly();

    protected abstract void cancelIfly();

    /***
     * 默认举手的头像
     */
    protected void setPhoto() {
        imgAvatar.setImageResource(R.drawable.icon_ifly_default_avatar);
    }

    protected AnimatorSet getUpAnim(View view) {
        // Only INVISIBLE views are made visible; a GONE view stays hidden while animating.
        if (view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(VISIBLE);
        }

        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        // The view rises 20 dp to its resting position while fading in, over 300 ms; the caller
        // has to start the returned set.
        ObjectAnimator upAnim = ObjectAnimator.ofFloat(view, "translationY", DensityUtils.dip2px(mContext, 20), 0);

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.play(upAnim).with(fadeAnim);
        set.setDuration(ANIM_DURATION);

        return set;
    }

    protected AnimatorSet getAlphaInAnim(View view) {
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0, 1);

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new DecelerateInterpolator());
        set.play(fadeAnim);
        set.setDuration(ANIM_DURATION);

        return set;
    }

    protected AnimatorSet getScaleInAnim(View view) {
        // Grows from zero size on both axes at once, used for the score number.
        ObjectAnimator scaleAnim1 = ObjectAnimator.ofFloat(view, "scaleX", 0, 1);
        ObjectAnimator scaleAnim2 = ObjectAnimator.ofFloat(view, "scaleY", 0, 1);

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.play(scaleAnim1).with(scaleAnim2);
        set.setDuration(ANIM_DURATION);

        return set;
    }

    protected void startLoadingAnim() {
        // The mask is darkened behind the loading balls; stopLoadingAnim leaves that mask alone,
        // so the score display must reset it.
        imgMask.setImageResource(R.color.color_727272_90t);
        ballLoadingView.setVisibility(VISIBLE);
        ballLoadingView.startAnim();
    }

    protected void stopLoadingAnim() {
        ballLoadingView.stopAnim();
        ballLoadingView.setVisibility(INVISIBLE);
    }

    protected void showIflyScore(int score) {
        // scoreZeroTimes is not changed here; a zero shows the number only while the counter is 0
        // or 1.
        if (score == 0 && scoreZeroTimes > 1) {
            imgMask.setImageResource(R.color.transparent);
            tvScoreValue.setText("");
            tvScoreValue.setVisibility(INVISIBLE);
        } else {
            // Mask colour is picked per score, and the number then scales in from zero.
            int maskRes = LanguageEvaluatingUtil.getScoreMaskColor(score);
            imgMask.setImageResource(maskRes);
            tvScoreValue.setText(getScoreText(score));
            tvScoreValue.setVisibility(VISIBLE);
            getScaleInAnim(tvScoreValue).start();
        }
    }

    private String getScoreText(int score) {
        return String.valueOf(score);
    }

    protected void hideIflyScore() {
        imgMask.setImageResource(R.color.transparent);
        tvScoreValue.setVisibility(INVISIBLE);
    }

    public void showVipTip() {
        imgVipTip.setVisibility(VISIBLE);
    }

    public void hideVipTip() {
        imgVipTip.setVisibility(INVISIBLE);
    }

    protected void showScoreTip(int score) {
        if (!showIllegalScoreTip) return;

        tvResultTip.setVisibility(VISIBLE);

        int colorRes = LanguageEvaluatingUtil.getScoreColor(score);
        int resultTip = LanguageEvaluatingUtil.getScoreTip(score);
        // The same zero-score rule as showIflyScore swaps the tip text, but the colour still comes
        // from the score.
        if (score == 0 && scoreZeroTimes > 1) {
            resultTip = R.string.study_system_scoring_tip_keep_going;
        }

        tvResultTip.setTextColor(colorRes);
        tvResultTip.setText(resultTip);
        showScoreTipAnim();
    }

    protected void hideScoreTip() {
        tvResultTip.setVisibility(INVISIBLE);
    }

    /**
     * Plays the entrance and exit in sequence: 300 ms in, a 1000 ms pause, then 300 ms out, about
     * 1.6 s in all.
     */
    protected void showScoreTipAnim() {
        float offset = DensityUtils.dip2px(mContext, 10);
        AnimatorSet showSet = new AnimatorSet();
        ObjectAnimator objAnim1 = ObjectAnimator.ofFloat(tvResultTip, "translationY", offset, 0);
        ObjectAnimator objAnim2 = ObjectAnimator.ofFloat(tvResultTip, "scaleX", 0, 1);
        ObjectAnimator objAnim3 = ObjectAnimator.ofFloat(tvResultTip, "scaleY", 0, 1);
        showSet.setDuration(ANIM_DURATION);
        showSet.playTogether(objAnim1, objAnim2, objAnim3);

        AnimatorSet hideSet = new AnimatorSet();
        ObjectAnimator objAnim9 = ObjectAnimator.ofFloat(tvResultTip, "translationY", 0, offset);
        ObjectAnimator objAnim10 = ObjectAnimator.ofFloat(tvResultTip, "scaleX", 1, 0);
        ObjectAnimator objAnim11 = ObjectAnimator.ofFloat(tvResultTip, "scaleY", 1, 0);
        hideSet.setDuration(ANIM_DURATION);
        hideSet.setStartDelay(ANIM_DELAY);
        hideSet.playTogether(objAnim9, objAnim10, objAnim11);
        hideSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs only when the exit finishes; a cancelled sequence leaves the tip visible
                // with its text.
                tvResultTip.setText("");
                tvResultTip.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(showSet, hideSet);
        animatorSet.start();
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }
}
