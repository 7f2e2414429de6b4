/*
 * Drives a hold-to-record voice panel. AudioSendButton reports recording start, volume, finish and
 * cancel through the callbacks here. These callbacks run a Chronometer, animate two mirrored bar
 * views and move the panel between idle, recorded and playing states. Once a recording of at least
 * one second is kept, delete and send buttons slide in: send hands the duration and file path to
 * the registered onRecordListener, and delete removes the file and returns to idle. Playback uses
 * the local file or, without one, the URL from setSoundUrl, while a Handler loop redraws the bars
 * every 300 ms. onFinishInflate must have bound the child views before any other method runs.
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
 * description: 音频发送，播放
 */
public class AudioSendLayout extends LinearLayout implements AudioSendButton.onRecordListener, View.OnClickListener {

    private AudioSendButton btnRecord;
    private ImageView imgDelete, imgPlay;
    private TextView tvTip;
    private Context mContext;
    /**
     * Path of the kept local recording: set in onFinishedRecord only for takes of one second or
     * more, cleared by deleteRecord, required for send and preferred by playRecord.
     */
    private String audioPath;
    private onRecordListener onRecordListener;
    private RelativeLayout timerLayout;
    private Chronometer timer;
    private AudioFlashView audioFlashViewRight;
    private AudioFlashViewReverse audioFlashViewLeft;

    private MediaPlayer mediaPlayer;
    /**
     * True from playRecord until completion, error, stop() or delete; while set, the Handler loop
     * keeps rescheduling itself.
     */
    private boolean isPlaying = false;
    private AudioManager mgr;
    private int voiceLevel;
    /**
     * Chronometer text captured when a take is kept and written back after playback, so the timer
     * shows the recording length again instead of the playback time.
     */
    private String recordDuration;
    private String soundUrl;
    /**
     * Whole seconds, taken from elapsed milliseconds divided by 1000 in onFinishedRecord, and
     * passed to onFinish on send.
     */
    private long duration;
    private long recordingTime = 0L;
    private boolean isRecording = false;
    /**
     * Recording cap in milliseconds; the negative start value means unset, and prepared() replaces
     * any negative value with 50000 ms.
     */
    private long maxSoundLength = -2;

    /**
     * Bar animation for playback: each message fills 14 bar heights and reposts itself after 300
     * ms while isPlaying, so playRecord starts it with one message and stop() or completion ends
     * it by removing pending messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int voiceLevel = getVoiceLevel();
            voiceLevel = voiceLevel > 0 ? voiceLevel : 10;
            int[] volumes = new int[14];
            if (voiceLevel > 0) {
                Random random = new Random();
                for (int i = 0; i < 14; i++) {
                    // Levels of zero or below fall back to 10 first; each height is then the level
                    // plus an offset from -10 to 19, so level 10 gives 0 to 29, and a result of 0
                    // or below is replaced by 10.
                    int randomVolume = (random.nextInt(30)) + voiceLevel - 10;
                    if (randomVolume > 0) {
                        volumes[i] = randomVolume;
                    } else {
                        volumes[i] = 10;
                    }
                }
            } else {
                for (int i = 0; i < 14; i++) {
                    volumes[i] = 10;
                }
            }
            audioFlashViewLeft.updatePicthNum(voiceLevel, volumes);
            audioFlashViewRight.updatePicthNum(voiceLevel, volumes);
            // After playback ends, the next message resets both bar views instead of rescheduling.
            if (isPlaying) {
                handler.sendEmptyMessageDelayed(1, 300);
            } else {
                audioFlashViewRight.reset();
                audioFlashViewLeft.reset();
            }
        }
    };

    public AudioSendLayout(Context context) {
        this(context, null);
    }

    public AudioSendLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioSendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Children are looked up by id, so the inflated layout must contain all of them; in the layout
     * editor it returns before the tick listener is wired.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imgDelete = findViewById(R.id.img_delete);
        imgDelete.setOnClickListener(this);
        imgPlay = findViewById(R.id.imgSend);
        imgPlay.setBackgroundResource(R.drawable.send_audio);
        imgPlay.setOnClickListener(this);
        tvTip = findViewById(R.id.tv_tip);
        btnRecord = findViewById(R.id.btn_record);
        btnRecord.setRecordListener(this);
        timerLayout = findViewById(R.id.time_counter_layout);
        timer = findViewById(R.id.timer);
        audioFlashViewLeft = findViewById(R.id.flashViewLeft);
        audioFlashViewRight = findViewById(R.id.flashViewRight);
        if (isInEditMode()) {
            return;
        }
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer cArg) {
                // Milliseconds since the base set in prepared(); once this reaches maxSoundLength
                // while recording, the button is told to stop.
                long time = SystemClock.elapsedRealtime() - timer.getBase();
                if (time >= maxSoundLength && isRecording) {
                    btnRecord.stop();
                }
            }
        });
    }

    public void setOnRecordListener(onRecordListener onRecordListener){
        this.onRecordListener = onRecordListener;
    }

    /**
     * Shows an existing remote sound: soundUrl is what playRecord uses when no local path is set,
     * the duration is formatted into the timer, and onFinishedRecord with an empty path enters the
     * ready-to-play state.
     */
    public void setSoundUrl(String soundUrl, long duration){
        this.soundUrl = soundUrl;
        this.duration = duration;
        timerLayout.setVisibility(VISIBLE);
        timer.setText(DateUtils.FormatSecond(duration));
        onFinishedRecord("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSend:
                // Fires only for a kept local recording; a sound set through setSoundUrl leaves
                // audioPath empty, so tapping does nothing.
                if (onRecordListener != null && !TextUtils.isEmpty(audioPath)){
                    onRecordListener.onFinish(duration, audioPath);
                }
                break;
            case R.id.img_delete:
                deleteRecord();
                break;
        }
    }

    /**
     * Ids of zero or below clear the tip instead of being looked up as a string resource.
     */
    public void setTipText(int tipText) {
        if (tipText <= 0) {
            tvTip.setText("");
        } else {
            tvTip.setText(tipText);
        }
    }

    public void hideTimerLayout() {
        if (timerLayout != null && timerLayout.getVisibility() == VISIBLE) {
            timerLayout.setVisibility(GONE);
        }
    }

    public void showTimerLayout() {
        if (timerLayout != null && timerLayout.getVisibility() != VISIBLE) {
            timerLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns the panel to idle: stops and releases any playback, removes the recorded file, hides
     * the buttons and resets the record button. An exception is only logged, and the steps after
     * it are skipped.
     */
    private void deleteRecord() {
        try {
            if (isPlaying && mediaPlayer != null) {
                isPlaying = false;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            setTipText(R.string.hold_to_record_audio);
            // The file, path, timer and slide-out animation are only handled when a local
            // recording exists.
            if (!TextUtils.isEmpty(audioPath)) {
                File file = new File(audioPath);
                if (file.exists()) {
                    file.delete();
                }
                audioPath = null;
                recordingTime = 0L;
                closeAnimation();
                timer.setBase(SystemClock.elapsedRealtime());
            }
            // The delete button is hidden only when a listener is registered, together with the
            // onDelete notice.
            if (onRecordListener != null){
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

    /**
     * Called when recording begins: restarts the timer from zero and sets isRecording, which arms
     * the cap check in the tick listener.
     */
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
            maxSoundLength = 1000 * 50;
        }
        isRecording = true;
    }

    /**
     * With a path, the take is kept only if it lasted at least one whole second, and shorter takes
     * drop back to idle. An empty path, as passed from setSoundUrl, shows the delete button and
     * puts the button in its play state instead.
     */
    @Override
    public void onFinishedRecord(String audioPath) {
        isRecording = false;
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        // Integer division: 999 ms gives 0 and the take is discarded below, while 1500 ms gives 1
        // and it is kept.
        duration = recordingTime / 1000;
        if (!TextUtils.isEmpty(audioPath)) {
            recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
            duration = recordingTime / 1000;
            if (duration >= 1) {
                // Captured before stopping, so stop() and completion can restore it after playback
                // has reused the timer.
                recordDuration = timer.getText().toString();
                timer.stop();
                this.audioPath = audioPath;
                openAnimation();
                audioFlashViewRight.reset();
                audioFlashViewLeft.reset();
                setTipText(R.string.play_audio);
            } else {
                recordingTime = 0;
                timer.stop();
                timer.setBase(SystemClock.elapsedRealtime());
                audioFlashViewRight.reset();
                audioFlashViewLeft.reset();
                btnRecord.reset();
                btnRecord.setState(0);
                timerLayout.setVisibility(INVISIBLE);
                setTipText(R.string.hold_to_record_audio);
            }
        } else {
            imgDelete.setVisibility(VISIBLE);
            btnRecord.setPlayState();
            audioFlashViewRight.reset();
            audioFlashViewLeft.reset();
            setTipText(R.string.play_audio);
        }
    }

    /**
     * Shows delete and send and slides them into place over 300 ms, delete from 50 dp to the right
     * and send from 50 dp to the left.
     */
    private void openAnimation(){
        imgDelete.setVisibility(View.VISIBLE);
        imgPlay.setVisibility(View.VISIBLE);
        TranslateAnimation animationTimer = new TranslateAnimation(DensityUtils.dip2px (mContext , 50), 0 , 0, 0);
        animationTimer.setDuration(300);
        animationTimer.setInterpolator(new AccelerateDecelerateInterpolator());
        imgDelete.startAnimation(animationTimer);
        TranslateAnimation animationTimer2 = new TranslateAnimation(- DensityUtils.dip2px (mContext , 50), 0 , 0, 0);
        animationTimer2.setDuration(300);
        animationTimer2.setInterpolator(new AccelerateDecelerateInterpolator());
        imgPlay.startAnimation(animationTimer2);
    }

    /**
     * The reverse of openAnimation: both buttons fade while sliding 50 dp outward, sharing one
     * alpha animation, and are then set GONE together with the timer.
     */
    private void closeAnimation(){
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(300);
        TranslateAnimation animationTimer = new TranslateAnimation(0 , DensityUtils.dip2px (mContext , 50), 0, 0);
        animationTimer.setDuration(300);
        animationTimer.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(animationTimer);
        imgDelete.startAnimation(animationSet);

        AnimationSet animationSet1 = new AnimationSet(true);
        TranslateAnimation animationTimer2 = new TranslateAnimation(0, - DensityUtils.dip2px (mContext , 50), 0 , 0);
        animationTimer2.setDuration(300);
        animationTimer2.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet1.addAnimation(alphaAnimation);
        animationSet1.addAnimation(animationTimer2);
        imgPlay.startAnimation(animationSet1);

        imgDelete.setVisibility(View.GONE);
        imgPlay.setVisibility(View.GONE);
        timerLayout.setVisibility(INVISIBLE);
    }

    /**
     * Called when a take is abandoned: clears recording state and returns the timer, bars, button
     * and tip to idle without touching audioPath.
     */
    @Override
    public void onCancel() {
        isRecording = false;
        recordingTime = 0;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
        audioFlashViewRight.reset();
        audioFlashViewLeft.reset();
        btnRecord.reset();
        btnRecord.setState(0);
        timerLayout.setVisibility(INVISIBLE);
        setTipText(R.string.hold_to_record_audio);
    }

    /**
     * Public return to idle; unlike onCancel it also hides delete and send through closeAnimation,
     * but it does not stop the timer or clear audioPath.
     */
    public void reset(){
        isRecording = false;
        recordingTime = 0;
        timer.setBase(SystemClock.elapsedRealtime());
        closeAnimation();
        btnRecord.setState(0);
        timerLayout.setVisibility(INVISIBLE);
        setTipText(R.string.hold_to_record_audio);
    }

    private void playRecord() {
        mediaPlayer = new AutoMediaPlayer();
        try {
            if (!TextUtils.isEmpty(audioPath)) {
                mediaPlayer.setDataSource(audioPath);
            } else {
                mediaPlayer.setDataSource(soundUrl);
            }
            // prepareAsync returns before preparation finishes; the onPrepared listener below is
            // what starts the sound, while the timer already counts from here.
            mediaPlayer.prepareAsync();
            isPlaying = true;
            // State 1 is set for playback; completion and stop() use 2, and the idle paths use 0.
            btnRecord.setState(1);
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    timer.stop();
                    timer.setBase(SystemClock.elapsedRealtime());
                    if (!TextUtils.isEmpty(recordDuration)) {
                        timer.setText(recordDuration);
                    }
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
            // A setup failure releases the player, but the message below is still sent; if
            // isPlaying was never set, the Handler resets the bars once and stops.
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        handler.sendEmptyMessage(1);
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
    public void updateVolume(int level) {
        int[] volumes = new int[14];
        if (level > 1) {
            Random random = new Random();
            for (int i = 0; i < 14; i++) {
                int randomVolume = (random.nextInt(30)) + level - 10;
                if (randomVolume > 0) {
                    volumes[i] = randomVolume;
                } else {
                    volumes[i] = 10;
                }
            }
        } else {
            for (int i = 0; i < 14; i++) {
                volumes[i] = 10;
            }
        }

        audioFlashViewLeft.updatePicthNum(level, volumes);
        audioFlashViewRight.updatePicthNum(level, volumes);
    }

    private int getVoiceLevel() {
        return voiceLevel;
    }

    /**
     * onFinish receives whole seconds and the local file path when send is tapped; onDelete fires
     * from deleteRecord.
     */
    public interface onRecordListener{

        void onFinish(long duration, String audioPath);

        void onDelete();

    }

    //设置录音的最大时间，单位毫秒
    public void setMaxSoundLength(long maxSoundLength) {
        // A negative value here is replaced by 50000 ms at the next prepared(); the tick listener
        // compares against it on every tick.
        this.maxSoundLength = maxSoundLength;
    }

}
