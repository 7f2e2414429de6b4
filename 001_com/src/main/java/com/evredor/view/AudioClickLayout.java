/*
 * Compound recording widget driven by an AudioClickButton's record callbacks. prepared starts a
 * chronometer, and onFinishedRecord keeps recordings of at least one second. play and stop drive a
 * MediaPlayer over either the local file or a URL given to setSoundUrl. While playback lasts, a
 * self-rescheduling Handler animates two flash views with random bar heights. State lives in
 * isRecording, isPlaying, audioPath and the chronometer base. Each transition resets the button,
 * tip text, timer layout and delete icon together, and detaching stops playback and deletes the
 * recorded file.
 */
package com.evredor.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.DateUtils;
import com.evredor.utils.DensityUtils;

import java.io.File;
import java.util.Random;

/**
 * 仿照语音的点击录音按钮
 *
 */

public class AudioClickLayout extends LinearLayout implements AudioClickButton.onRecordListener, View.OnClickListener {

    private AudioClickButton btnRecord;
    private ImageView imgDelete;
    private String audioPath;
    /**
     * Length in whole seconds of the last recording, or the value given to setSoundUrl; reported
     * by getDuration and onFinish.
     */
    private long duration;
    private RelativeLayout timerLayout;
    private AudioFlashViewReverse audioFlashViewLeft;
    private AudioFlashView audioFlashViewRight;
    private MediaPlayer mediaPlayer;
    private boolean isPlaying = false;
    private ImageView imgPlay;
    private TextView tvTip;
    private Context mContext;
    private Chronometer timer;
    /**
     * Milliseconds from the chronometer base to the end of recording.
     */
    private long recordingTime = 0;
    /**
     * Chronometer text captured when a recording ends. It is shown again after each playback so
     * the timer does not stay at the playback position.
     */
    private String recordDuration;
    private AudioManager mgr;
    /**
     * The Handler uses this as its animation level and replaces values at or below 0 with 10.
     */
    private int voiceLevel;
    private onRecordListener onRecordListener;
    private boolean isRecording = false;
    /**
     * Recording limit in ms. A negative value means unset, and prepared then applies 3 minutes.
     */
    private long maxSoundLength = -1;
    /**
     * Source used by playRecord when no local audioPath exists.
     */
    private String soundUrl;

    public AudioClickLayout(Context context) {
        this(context, null);
    }

    public AudioClickLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioClickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        // Children are looked up by id, so the layout inflated into this view must contain every
        // one of them.
        super.onFinishInflate();
        imgDelete = (ImageView) findViewById(R.id.img_delete);
        imgDelete.setOnClickListener(this);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        btnRecord = (AudioClickButton) findViewById(R.id.btn_record);
        btnRecord.setRecordListener(this);
        timerLayout = (RelativeLayout) findViewById(R.id.time_counter_layout);
        timer = (Chronometer) findViewById(R.id.timer);
        audioFlashViewLeft = (AudioFlashViewReverse) findViewById(R.id.flashViewLeft);
        audioFlashViewRight = (AudioFlashView) findViewById(R.id.flashViewRight);

        // Skipped in the layout editor preview. Each tick measures time since the base set in
        // prepared. Once that reaches maxSoundLength during recording, the button is told to stop;
        // with the default limit this happens on the first tick at or after 180000 ms.
        if (!isInEditMode()) {
            timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer aChronometer) {
                    long time = SystemClock.elapsedRealtime() - timer.getBase();
                    if (time >= maxSoundLength && isRecording) {
                        btnRecord.stop();
                    }
                }
            });
        }
    }


    /**
     * 设置录音回调
     */
    public void setOnRecordListener(AudioClickLayout.onRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    /**
     * Shows an existing sound as finished without recording: onFinishedRecord("") takes its
     * empty-path branch, which shows the delete icon and play state. That call overwrites duration
     * from the chronometer, so duration is assigned again afterwards.
     */
    public void setSoundUrl(String url, long duration) {
        this.soundUrl = url;
        this.duration = duration;
        timerLayout.setVisibility(View.VISIBLE);
        timer.setText(DateUtils.FormatSecond(duration));
        onFinishedRecord("");
        this.duration = duration;
    }

    /**
     * 录音完成后的回调
     */
    public interface onRecordListener {

        //点击发送
        void onFinish(long time, String audioPath);

        //删除
        void onDelete();
    }

    /**
     * Playback animation loop driven by message 1. Each run draws one frame and, while isPlaying
     * holds, posts itself again after 300 ms. Once playback has ended, it resets both flash views
     * and stops.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int volume = getVoiceLevel();
            if (volume <= 0)
                volume = 10;
            int[] nowIndex = new int[14];
            if (volume > 0) {

                Random r = new Random();
                for (int i = 0; i < 14; i++) {
                    // Heights scatter around the level: with volume 10 this gives 0 to 29, and any
                    // 0 becomes 10, so every bar is at least 1.
                    int num = r.nextInt(30) + volume - 10;
                    if (num > 0)
                        nowIndex[i] = num;
                    else
                        nowIndex[i] = 10;
                }
            } else {
                for (int i = 0; i < 14; i++)
                    nowIndex[i] = 10;

            }
            audioFlashViewLeft.updatePicthNum(volume, nowIndex);
            audioFlashViewRight.updatePicthNum(volume, nowIndex);

            if (isPlaying) {//播放
                handler.sendEmptyMessageDelayed(1, 300);
            } else {
                audioFlashViewRight.reset();
                audioFlashViewLeft.reset();
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                deleteRecord();
                break;
            case R.id.imgSend:
                if (onRecordListener != null) {
                    // Sends only when a local recording exists; a sound loaded with setSoundUrl
                    // has no audioPath and is not sent.
                    if (!TextUtils.isEmpty(audioPath))
                        onRecordListener.onFinish(duration, audioPath);
                }

                break;
        }
    }

    public void setTipText(int resId) {
        if (resId <= 0)
            tvTip.setText("");
        else
            tvTip.setText(resId);
    }

    public long getDuration() {
        return duration;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void hideTimerLayout() {
        if (timerLayout != null && timerLayout.getVisibility() == VISIBLE)
            timerLayout.setVisibility(GONE);
    }

    public void showTimerLayout() {
        if (timerLayout != null && timerLayout.getVisibility() != VISIBLE)
            timerLayout.setVisibility(VISIBLE);
    }

    /**
     * 删除录音
     */
    private void deleteRecord() {
        // Stops playback before the file is removed, then clears the path and returns the button
        // and tip to idle. The delete icon is hidden here only when a listener is set;
        // closeAnimation also hides it when a path existed. An exception is printed and skips the
        // rest of the reset.
        try {
            if (isPlaying && mediaPlayer != null) {
                isPlaying = false;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            setTipText(R.string.click_record);
            if (!TextUtils.isEmpty(audioPath)) {
                File tmp = new File(audioPath);
                if (tmp.exists()) {
                    tmp.delete();
                }
                audioPath = null;
                recordingTime = 0;
                closeAnimation();
                timer.setBase(SystemClock.elapsedRealtime());
            }
            if (onRecordListener != null) {
                onRecordListener.onDelete();
                imgDelete.setVisibility(GONE);
            }
            btnRecord.reset();
            btnRecord.setState(0);
            timerLayout.setVisibility(INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepared() {
        setTipText(R.string.release_to_end_audio);
        timerLayout.setVisibility(VISIBLE);
        try {
            timer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        if (maxSoundLength < 0) {
            maxSoundLength = 3 * 60 * 1000;
        }
        isRecording = true;
    }


    @Override
    public void onFinishedRecord(String audioPath) {
        isRecording = false;
        // Computed for both branches; the non-empty branch repeats it just before deciding.
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        duration = recordingTime / 1000;

        if (!TextUtils.isEmpty(audioPath)) {
            //判断录音时长
            recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
            duration = recordingTime / 1000;
            // Whole seconds by integer division: 999 ms gives 0 and the take is discarded, while
            // 1000 ms gives 1 and it is kept.
            if (duration >= 1) {
                recordDuration = timer.getText().toString();
                timer.stop();
                this.audioPath = audioPath;
                openAnimation();
                audioFlashViewRight.reset();
                audioFlashViewLeft.reset();
                setTipText(R.string.play_audio);
            } else {
                // Too short: the chronometer and button go back to idle, and audioPath keeps any
                // earlier value.
                recordingTime = 0;
                timer.stop();
                timer.setBase(SystemClock.elapsedRealtime());
                audioFlashViewRight.reset();
                audioFlashViewLeft.reset();
                btnRecord.reset();
                btnRecord.setState(0);
                timerLayout.setVisibility(INVISIBLE);
                setTipText(R.string.click_record);
            }
        } else {
            // Empty path, as sent by setSoundUrl: no file is stored, and the view just switches to
            // the playable state.
            imgDelete.setVisibility(VISIBLE);
            btnRecord.setPlayState();
            audioFlashViewRight.reset();
            audioFlashViewLeft.reset();
            setTipText(R.string.play_audio);
        }
    }

    private void openAnimation() {
        imgDelete.setVisibility(VISIBLE);
        TranslateAnimation animationRight = new TranslateAnimation(-DensityUtils.dip2px(mContext, 50), 0, 0, 0);
        animationRight.setDuration(300);
        animationRight.setInterpolator(new AccelerateDecelerateInterpolator());
        imgDelete.startAnimation(animationRight);
    }

    private void closeAnimation() {
        // Starts a fade and leftward slide on the delete icon, sets it GONE at the same moment,
        // and hides the timer layout.
        AnimationSet setLeft = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        TranslateAnimation animationLeft = new TranslateAnimation(0, DensityUtils.dip2px(mContext, 50), 0, 0);
        animationLeft.setDuration(300);
        animationLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        setLeft.addAnimation(alphaAnimation);
        setLeft.addAnimation(animationLeft);

        AnimationSet setRight = new AnimationSet(true);
        TranslateAnimation animationRight = new TranslateAnimation(0, -DensityUtils.dip2px(mContext, 50), 0, 0);
        animationRight.setDuration(300);
        animationRight.setInterpolator(new AccelerateDecelerateInterpolator());
        setRight.addAnimation(alphaAnimation);
        setRight.addAnimation(animationRight);

        imgDelete.startAnimation(setRight);
        imgDelete.setVisibility(GONE);
        timerLayout.setVisibility(INVISIBLE);
    }

    @Override
    public void onCancel() {
        // Abandons a recording in progress: nothing is stored and the layout returns to its idle
        // look.
        isRecording = false;
        recordingTime = 0;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
        audioFlashViewRight.reset();
        audioFlashViewLeft.reset();
        btnRecord.reset();
        btnRecord.setState(0);
        timerLayout.setVisibility(INVISIBLE);
        setTipText(R.string.click_record);
    }

    /**
     * 重置初始状态
     */
    public void reset() {
        // Unlike onCancel, this does not stop the chronometer or call btnRecord.reset. audioPath
        // is kept, so getAudioPath still returns the last recording.
        isRecording = false;
        recordingTime = 0;
        timer.setBase(SystemClock.elapsedRealtime());
        closeAnimation();
        btnRecord.setState(0);
        timerLayout.setVisibility(INVISIBLE);
        setTipText(R.string.click_record);
    }


    private void playRecord() {
        // Prefers the local recording over soundUrl. prepareAsync returns before the source is
        // ready, so playback starts in onPrepared. isPlaying and the chronometer are set at once,
        // so the flash animation also runs during preparation.
        mediaPlayer = new AutoMediaPlayer();
        try {
            if (!TextUtils.isEmpty(audioPath))
                mediaPlayer.setDataSource(audioPath);
            else
                mediaPlayer.setDataSource(soundUrl);
            mediaPlayer.prepareAsync();
            isPlaying = true;
            btnRecord.setState(1);
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the player is released and the timer shows the recorded length
                    // again.
                    isPlaying = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    timer.stop();
                    timer.setBase(SystemClock.elapsedRealtime());
                    if (!TextUtils.isEmpty(recordDuration))
                        timer.setText(recordDuration);
                    btnRecord.setState(2);
                    handler.removeMessages(1);
                    audioFlashViewRight.reset();
                    audioFlashViewLeft.reset();
                    setTipText(R.string.play_audio);
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPlaying = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    // Returning false makes MediaPlayer call the completion listener afterwards,
                    // which finishes the UI reset.
                    return false;
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null)
                mediaPlayer.release();
        }
        // Starts the animation loop. If setup threw before isPlaying was set, the first run only
        // resets the flash views.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void stop() {
        // Does nothing unless playback is running; otherwise it performs the same reset as the
        // completion listener.
        if (isPlaying && mediaPlayer != null) {
            isPlaying = false;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            if (!TextUtils.isEmpty(recordDuration))
                timer.setText(recordDuration);
            btnRecord.setState(2);
            handler.removeMessages(1);
            audioFlashViewRight.reset();
            audioFlashViewLeft.reset();
            setTipText(R.string.play_audio);
        }
    }

    @Override
    public void play() {
        playRecord();
    }

    @Override
    public void updateVolume(int volume) {
        // Same bar generation as the Handler, but fed with live recording levels. A volume of 1 or
        // below draws all 14 bars at 10; above that, heights are randomised around the volume.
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
            for (int i = 0; i < 14; i++)
                nowIndex[i] = 10;
        }
        audioFlashViewLeft.updatePicthNum(volume, nowIndex);
        audioFlashViewRight.updatePicthNum(volume, nowIndex);
    }

    private int getVoiceLevel() {
        return voiceLevel;
    }

    /**
     * 设置最长录音时长
     *
     * @param ms 毫秒
     */
    public void setMaxSoundLength(long ms) {
        maxSoundLength = ms;
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        // Acts only after inflation and only while a recording is running.
        if (btnRecord != null && timer != null) {
            if (isRecording) {
                btnRecord.stop();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops playback and removes every pending Handler message (a null token matches all). It
        // then deletes the recorded file, so an unsent recording is lost once the view leaves the
        // window.
        stop();
        handler.removeCallbacksAndMessages(null);
        clearRecordFiles();
        super.onDetachedFromWindow();
    }

    /**
     * 清空录音文件
     */
    private void clearRecordFiles() {
        // audioPath itself stays set; failures are only printed.
        try {
            if (!TextUtils.isEmpty(audioPath)) {
                File tmp = new File(audioPath);
                if (tmp.exists()) {
                    tmp.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
