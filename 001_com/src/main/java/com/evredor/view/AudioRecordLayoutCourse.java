/*
 * A compound view that records a spoken sentence, plays the reference audio followed by the user's
 * recording, and can submit the recording for a score. The record button calls back into prepared,
 * updateVolume, onFinishedRecord, onCancel, play and stop, and these keep the chronometer, the
 * waveform view and the delete and play icons in step. When setData marks the form id as scorable,
 * a finished recording is sent to VoiceGrader. Grader callbacks carry a score id and are matched
 * against the current one before they reach the handler. The handler then updates the score
 * widgets and notifies onScoreListener, while onRecordListener hears about start, finish and
 * delete.
 */
package com.evredor.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lameonandroid.CompressUtil;
import com.evredor.R;
import com.evredor.Rest.Model.Learning.VoiceGradeBean;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.VoiceGrader;

import java.io.File;
import java.util.Random;

public class AudioRecordLayoutCourse extends LinearLayout implements AudioRecordButtonCourse.onRecordListener, View.OnClickListener, VoiceGrader.GraderCallback {

    /**
     * Message codes for the handler. Grader callbacks post the score codes; onFinishedRecord posts
     * MSG_START_COMPRESS; playback posts MSG_UPDATE_VIEW repeatedly.
     */
    private static final int MSG_UPDATE_VIEW = 1;
    private static final int MSG_SCORE_ERROR = 2;
    private static final int MSG_SCORE_ENCODED = 3;
    private static final int MSG_SCORE_SUCCESS = 4;
    private static final int MSG_START_COMPRESS = 5;
    private MediaPlayer mediaPlayer;
    /**
     * Chronometer text captured when a recording ends, such as "00:04"; it is written back to the
     * timer whenever playback stops so the recorded length stays visible.
     */
    private String recordDuration;
    private String audioPath;
    private String srcAudioPath; // 原音频路径
    private Chronometer timer;

    private ImageView imgDelete;
    private ImageView imgPlay;

    private Context mContext;
    private boolean isPlaying = false;
    /**
     * Recording length in milliseconds, measured from the chronometer base; reset to 0 on delete,
     * cancel and too-short recordings.
     */
    private long recordingTime = 0L;
    private AudioRecordButtonCourse btnRecord;
    private View imgRedDot;
    private TextView tvState;
    private View rlScore;
    private ImageView imgScore;
    private String formId;
    private String sentence;
    private VoiceGrader voiceGrader;
    /**
     * Token for the current grading request; callbacks whose id differs from it are ignored, so
     * results for a deleted or replaced recording never reach the UI.
     */
    private int ScoreId;
    /**
     * True between prepared and onFinishedRecord/onCancel; the ten-second timer check and
     * stopRecording only stop the button while it is set.
     */
    private boolean isRecording = false;
    private TextView tvTip;
    /**
     * Read through getVoiceLevel by the playback meter; zero or less is drawn as level 10.
     */
    private int voiceLevel;
    /**
     * Set only by setData through checkFormId; it gates the red dot, the state text and every
     * grading step.
     */
    private boolean isScorable = false; // 是否可评分

    public AudioRecordLayoutCourse(Context context) {
        this(context, null);
    }

    public AudioRecordLayoutCourse(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordLayoutCourse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    private AudioFlashView audioFlashViewRight;

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the view; grader callbacks post here instead of touching views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SCORE_ERROR: // 错误
                    resetScore();
                    tvState.setText(R.string.speak_fail);
                    break;
                case MSG_UPDATE_VIEW:

                    // A level of zero or less is raised to 10, so the else branch below is never
                    // reached from this path.
                    int volume = getVoiceLevel();
                    if (volume <= 0) {
                        volume = 10;
                    }
                    int[] nowIndex = new int[14];
                    if (volume > 0) {

                        Random r = new Random();

                        for (int i = 0; i < 14; i++) {
                            // Each of the 14 bars is random around the level: with volume 10, num
                            // = nextInt(30) + 0, giving 0..29, and a 0 is replaced by 10.
                            int num = r.nextInt(30) + volume - 10;
                            if (num > 0) {
                                nowIndex[i] = num;
                            } else {
                                nowIndex[i] = 10;
                            }
                        }
                    } else {
                        for (int i = 0; i < 14; i++) {
                            nowIndex[i] = 10;
                        }
                    }
                    audioFlashViewRight.updatePicthNum(volume, nowIndex);

                    // Reschedules itself every 300 ms while playback runs; once isPlaying is false
                    // the loop ends and the waveform is cleared.
                    if (isPlaying) {
                        handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 300L);
                    } else {
                        audioFlashViewRight.reset();
                    }

                    break;
                case MSG_SCORE_SUCCESS:
                    if(onScoreListener != null){
                        VoiceGradeBean data = (VoiceGradeBean) msg.obj;
                        if(data != null){
                            // The corrected sentence is built from the stored sentence and the
                            // grader's correction data; a null result falls through to the failure
                            // branch.
                            SpannableString str = VoiceGrader.getCorrected(sentence, data.getCorrect());
                            if(str != null){
                                imgRedDot.clearAnimation();
                                imgRedDot.clearFocus();
                                imgRedDot.setVisibility(GONE);
                                tvState.setText(R.string.speak_scored);// 已评分
                                onScoreListener.onScoreSuccess(str);
                                imgScore.setVisibility(VISIBLE);
                                // The score is truncated: 92.7 becomes 92 and shows the good icon,
                                // 40 shows the so-so icon, and anything that truncates to 0 or
                                // below shows the bad icon.
                                int sc = (int) data.getScore();
                                imgScore.setImageResource(sc >= 85 ? R.drawable.speak_good : sc > 0 ? R.drawable.speak_soso : R.drawable.speak_bad);
                                // Returning here skips the shared failure handling below, which
                                // runs whenever there is no listener, no data or no corrected
                                // text.
                                return;
                            }
                        }
                    }
                    // 评分结果无法显示时按失败处理
                    resetScore();
                    tvState.setText(R.string.speak_fail);
                    break;
                case MSG_SCORE_ENCODED:
                    break;
                case MSG_START_COMPRESS:
                    // Starts grading with the id captured in onFinishedRecord; results come back
                    // through onErro, onEncoded and onGraded.
                    voiceGrader.getGrade(ScoreId, formId, audioPath);
                    break;
            }
        }
    };
    /**
     * 初始化布局
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvTip = (TextView) findViewById(R.id.tv_tip);

        imgDelete = (ImageView) findViewById(R.id.img_delete);
        imgDelete.setOnClickListener(this);
        imgPlay = (ImageView) findViewById(R.id.imgSend);
        imgPlay.setOnClickListener(this);

        btnRecord = (AudioRecordButtonCourse) findViewById(R.id.btn_record);
        btnRecord.setRecordListener(this);

        audioFlashViewRight = (AudioFlashView) findViewById(R.id.flashViewRight);

        timer = (Chronometer) findViewById(R.id.timer);

        imgRedDot = findViewById(R.id.img_red_dot);
        tvState = (TextView) findViewById(R.id.tv_state);
        imgScore = (ImageView) findViewById(R.id.img_score);
        rlScore = findViewById(R.id.rl_score);

        // The tick listener is skipped in the layout editor, where no recording can happen.
        if (!isInEditMode()) {
            timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    String time = chronometer.getText().toString();
                    // Recording is capped at ten seconds: when the chronometer shows "00:10"
                    // during recording, the button is told to stop, which leads to
                    // onFinishedRecord.
                    if ("00:10".equals(time)) {
                        if (isRecording) {
                            btnRecord.stop();
                        }
                    }
                }
            });
        }
    }

    public void setOnRecordListener(AudioRecordLayoutCourse.onRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    private onRecordListener onRecordListener;

    /**
     * Callbacks for the host: start of recording, a finished recording with its whole-second
     * duration and path (also sent for too-short ones), and deletion.
     */
    public interface onRecordListener {
        // 录音开始
        void onStartRecord();

        // 录音完成回调
        void onFinish(long duration, String path);

        // 删除录音
        void onDelete();
    }

    public void setOnScoreListener(AudioRecordLayoutCourse.onScoreListener onScoreListener){
        this.onScoreListener = onScoreListener;
    }
    private onScoreListener onScoreListener;
    /**
     * Score callbacks: onScoreSuccess receives the sentence with corrections marked, and onDelete
     * receives the stored sentence when a scorable recording is deleted.
     */
    public interface onScoreListener {
        void onScoreSuccess(SpannableString sentence);
        void onDelete(String sentence);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_delete: // 删除
                deleteRecord();
                break;
            case R.id.imgSend: // 播放
                // Taps on play are ignored while any audio is playing, so the
                // reference-then-recording sequence cannot be restarted midway.
                if (!isPlaying) {
                    playRecordSrc();
                }
                break;
        }
    }

    /**
     * 设置提示文字
     */
    public void setTipText(int resId) {
        // Any id of zero or less clears the tip instead of being treated as a string resource.
        if (resId <= 0) {
            tvTip.setText("");
        } else {
            tvTip.setText(resId);
        }
    }

    /**
     * 播放录音
     */
    private void playRecord() {
        // Plays the user's recording. It sets button state 1 and restarts the chronometer from
        // zero, and on completion the player is released and everything is restored as in stop().
        mediaPlayer = new AutoMediaPlayer();
        try {
            File file = new File(audioPath);
            // With no file, the method returns early; the finally-less flow still reaches the
            // meter post below, which ends at once because isPlaying stays false.
            if (!file.exists()) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            btnRecord.setState(1);
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    timer.stop();
                    timer.setBase(SystemClock.elapsedRealtime());
                    // After playback the timer shows the recorded length instead of 00:00,
                    // provided a recording has finished before.
                    if (!TextUtils.isEmpty(recordDuration)) {
                        timer.setText(recordDuration);
                    }
                    btnRecord.setState(2);
                    handler.removeMessages(MSG_UPDATE_VIEW);
                    audioFlashViewRight.reset();
                    setTipText(R.string.play_audio);
                }
            });
            mediaPlayer.start();
            isPlaying = true;

        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        // Starts the waveform loop handled by MSG_UPDATE_VIEW, which keeps running only while
        // isPlaying is true.
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    /**
     * 播放原录音
     */
    private void playRecordSrc() {
        // Plays the source audio with the shared player field so stop() and deleteRecord() can
        // halt it. When it completes, the player is released and the user's recording plays next
        // for comparison.
        mediaPlayer = new AutoMediaPlayer();
        try {
            mediaPlayer.setDataSource(srcAudioPath);
            mediaPlayer.prepare();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                        }
                        playRecord();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mediaPlayer.start();
            setTipText(R.string.compare);
            isPlaying = true;
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }

    /**
     * 删除录音
     */
    private void deleteRecord() {
        try {
            // Playback is stopped before the file is deleted so the player is not left reading a
            // removed file.
            if (isPlaying && mediaPlayer != null) {
                isPlaying = false;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            setTipText(R.string.click_to_record);
            File tmp = new File(audioPath);
            if (tmp.exists()) {
                tmp.delete();
            }
            // Cleared so a later play finds no file and returns early.
            audioPath = "";
            recordingTime = 0L;
            timer.setBase(SystemClock.elapsedRealtime());
            closeAnimation();
            if (onRecordListener != null) {
                onRecordListener.onDelete();
            }
            // Button state 0 puts the record button back to its initial state, matching the
            // too-short path in onFinishedRecord.
            btnRecord.reset();
            btnRecord.setState(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try, so the score widgets are reset even if the cleanup above threw.
        if(isScorable){
            resetScore();
            tvState.setText(R.string.speak_speak);
            // Zeroing the id means any grading result still in flight for the deleted recording no
            // longer matches and is dropped.
            ScoreId = 0;
            onScoreListener.onDelete(sentence);
        }
    }

    @Override
    public void stop() {
        if (isPlaying && mediaPlayer != null) {
            isPlaying = false;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            if (!TextUtils.isEmpty(recordDuration)) {
                timer.setText(recordDuration);
            }
            btnRecord.setState(2);
            handler.removeMessages(MSG_UPDATE_VIEW);
            audioFlashViewRight.reset();
            setTipText(R.string.play_audio);
        }
    }

    @Override
    public void prepared() {
        setTipText(R.string.release_to_end_audio);
        try {
            // Stopping first makes the restart below begin a fresh count even if the timer was
            // still running from playback.
            timer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        isRecording = true;
        if (onRecordListener != null) {
            onRecordListener.onStartRecord();
        }

        if(isScorable){
            // For scorable sentences the red dot blinks once per second until resetScore clears
            // the animation.
            AlphaAnimation spark = new AlphaAnimation(0.0f, 1.0f);
            spark.setDuration(1000);
            spark.setRepeatCount(Animation.INFINITE);
            spark.setInterpolator(new CycleInterpolator(1));
            imgRedDot.startAnimation(spark);
            imgRedDot.setVisibility(VISIBLE);
            tvState.setText(R.string.Recording);
        }
    }

    @Override
    public void onFinishedRecord(String audioPath) {
        isRecording = false;
        // The length comes from the chronometer base set in prepared; 2500 ms gives duration 2 and
        // is kept, while 900 ms gives 0 and takes the too-short branch.
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        long duration = recordingTime / 1000;
        if (duration >= 1) {
            // The text is read before stopping so the shown length matches what was recorded.
            recordDuration = timer.getText().toString();
            timer.stop();
            this.audioPath = audioPath;
            openAnimation();
            if (onRecordListener != null) {
                onRecordListener.onFinish(duration, audioPath);
            }
            audioFlashViewRight.reset();
            setTipText(R.string.play_audio);
            if (isScorable) {
                if(voiceGrader == null){
                    voiceGrader = new VoiceGrader(this);
                }
                tvState.setText(R.string.speak_scoring);
                // A new id per recording; the long is cast to int, which only has to differ from
                // the previous id for the match checks to work.
                ScoreId = (int) System.currentTimeMillis();
                // Grading starts 100 ms later through the handler rather than directly in this
                // callback.
                handler.sendEmptyMessageDelayed(MSG_START_COMPRESS, 100);
            }
        } else {
            // The short recording is rejected with a toast, yet onFinish still fires with duration
            // 0 so the host can react.
            ImageToast.imgShow(mContext.getString(R.string.time_too_short), R.drawable.toast_erro);
            recordingTime = 0L;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            audioFlashViewRight.reset();
            btnRecord.reset();
            btnRecord.setState(0);
            setTipText(R.string.click_to_record);
            if (onRecordListener != null) {
                onRecordListener.onFinish(duration, audioPath);
            }

            if(isScorable){
                tvState.setText(R.string.speak_speak);
                resetScore();
            }
        }
    }

    /**
     * 开启动画
     */
    private void openAnimation() {
        // The icons are made visible first, then the delete icon slides in from 50 dp to the right
        // and the play icon from 50 dp to the left, over 300 ms.
        imgDelete.setVisibility(View.VISIBLE);
        imgPlay.setVisibility(View.VISIBLE);

        TranslateAnimation animationLeft = new TranslateAnimation
                (DensityUtils.dip2px(mContext, 50), 0, 0, 0);
        animationLeft.setDuration(300);
        animationLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        imgDelete.startAnimation(animationLeft);

        TranslateAnimation animationRight = new TranslateAnimation
                (-DensityUtils.dip2px(mContext, 50), 0, 0, 0);
        animationRight.setDuration(300);
        animationRight.setInterpolator(new AccelerateDecelerateInterpolator());
        imgPlay.startAnimation(animationRight);
    }

    /**
     * 关闭动画
     */
    private void closeAnimation() {

        // Reverses openAnimation: the delete icon fades while sliding 50 dp right and the play
        // icon slides 50 dp left, and the same alpha animation is added to both sets.
        AnimationSet setLeft = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(300);
        TranslateAnimation animationLeft = new TranslateAnimation
                (0, DensityUtils.dip2px(mContext, 50), 0, 0);
        animationLeft.setDuration(300);
        animationLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        setLeft.addAnimation(alphaAnimation);
        setLeft.addAnimation(animationLeft);
        imgDelete.startAnimation(setLeft);

        AnimationSet setRight = new AnimationSet(true);
        TranslateAnimation animationRight = new TranslateAnimation
                (0, -DensityUtils.dip2px(mContext, 50), 0, 0);
        animationRight.setDuration(300);
        animationRight.setInterpolator(new AccelerateDecelerateInterpolator());
        setRight.addAnimation(alphaAnimation);
        setRight.addAnimation(animationRight);
        imgPlay.startAnimation(setRight);

        imgDelete.setVisibility(View.GONE);
        imgPlay.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        // A cancelled recording only resets the timer and waveform; no listener is told and no
        // file path is stored.
        isRecording = false;
        recordingTime = 0L;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
        audioFlashViewRight.reset();
    }

    public String getSrcAudioPath() {
        return srcAudioPath;
    }

    public void setSrcAudioPath(String srcAudioPath) {
        this.srcAudioPath = srcAudioPath;
    }

    @Override
    public void play() {
        // The button's play request goes straight to the user's recording, without the reference
        // audio that onClick plays first.
        playRecord();
    }

    /**
     * 更新音量
     */
    @Override
    public void updateVolume(int volume) {


        // Live meter while recording: with volume 5, num = nextInt(30) - 5, giving -5..24, and
        // every value of 0 or less becomes 10; a volume of 1 or less draws all bars at 10.
        int[] nowIndex = new int[14];
        if (volume > 1) {

            Random r = new Random();

            for (int i = 0; i < 14; i++) {
                int num = r.nextInt(30) + volume - 10;
                if (num > 0) {
                    nowIndex[i] = num;
                } else {
                    nowIndex[i] = 10;
                }
            }
        } else {
            for (int i = 0; i < 14; i++) {
                nowIndex[i] = 10;
            }
        }
        audioFlashViewRight.updatePicthNum(volume, nowIndex);
    }

    /**
     * Hides the red dot and the score icon; the state text is set by each caller.
     */
    private void resetScore(){
        imgRedDot.clearAnimation();
        imgRedDot.clearFocus();
        imgRedDot.setVisibility(GONE);
        imgScore.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops an active recording and drops every pending handler message, including the meter
        // loop and any pending grading step, before the view leaves the window.
        stopRecording();
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private int getVoiceLevel(){
        return voiceLevel;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * Must be called for scoring to work; the score area is only ever shown here, never hidden by
     * it.
     */
    public void setData(String formId, String sentence){
        this.formId = formId;
        this.sentence = sentence;
        isScorable = checkFormId(this.formId); // 检测 formId 是否可以评分
        if(rlScore != null && isScorable){
            rlScore.setVisibility(VISIBLE);
        }
    }

    private boolean checkFormId(String formId){
        if(!TextUtils.isEmpty(formId) && CompressUtil.isCpuSupport){
            // A form id counts as scorable when the device CPU is supported and its prefix is in
            // the configured list: "Abc-Basic-02" is reduced to "Abc-Basic", while an id that does
            // not match the pattern is looked up unchanged.
            return CourseStudyConfig.getInstance().cnScoreCourse.contains(formId.replaceAll("^(\\w+-Basic).+$", "$1"));
        }else{
            return false;
        }
    }

    // VoiceGrader reports errors with their type; this view treats every type the same.
    @Override
    public void onErro(int ScoreId, int errorType) {
        onErro(ScoreId);
    }

    /**
     * Only an error for the current id is shown; stale ids are ignored.
     */
    public void onErro(int ScoreId) {
        if (this.ScoreId == ScoreId) {
            handler.sendEmptyMessage(MSG_SCORE_ERROR);
        }
    }

    @Override
    public void onEncoded(int ScoreId) {
        // Posts MSG_SCORE_ENCODED, which the handler currently ignores.
        if (this.ScoreId == ScoreId) {
            handler.sendEmptyMessage(MSG_SCORE_ENCODED);
        }
    }

    @Override
    public void onGraded(int ScoreId, VoiceGradeBean result) {
        if (this.ScoreId == ScoreId) {
            // A null result for the current id is shown as a scoring failure.
            if (result == null) {
                onErro(ScoreId);
            } else {
                Message msg = handler.obtainMessage();
                msg.what = MSG_SCORE_SUCCESS;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Lets the host end a recording early; it does nothing unless a recording is running.
     */
    public void stopRecording(){
        if(isRecording){
            btnRecord.stop();
        }
    }
}
