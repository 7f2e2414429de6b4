/*
 * A composite recording panel that reacts to a record button's callbacks: it runs a chronometer
 * while recording, keeps the take only if it lasted at least one second, then reveals delete and
 * send buttons with a slide-in animation. Tapping the button again plays the saved file through a
 * media player, and a self-reposting handler animates two level-bar views every 300 ms while
 * playback lasts. Send stops playback, resets the panel and reports the duration in seconds with
 * the file path to the registered listener. Delete stops playback, removes the file and resets the
 * panel. Child views are looked up in onFinishInflate, so the layout must contain those ids.
 */
package com.evredor.view;

import android.content.Context;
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

import com.evredor.R;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.DensityUtils;

import java.io.File;
import java.util.Random;

public class AudioRecordLayoutHomework extends LinearLayout implements AudioRecordButtonHomework.onRecordListener, View.OnClickListener {
    private Context mContext;
    private AudioRecordButtonHomework btnRecord;
    private ImageView imgDelete, imgSend;
    private AudioFlashViewReverse audioFlashViewLeft;
    private AudioFlashView audioFlashViewRight;
    private Chronometer timer;
    private RelativeLayout timerLayout;
    private LinearLayout llSwitch;
    private String audioPath;
    private onRecordListener onRecordListener;
    private String recordDuration;
    private MediaPlayer mediaPlayer;
    private boolean isPlaying = false;
    private long duration, recordingTime = 0;
    private int voiceLevel;
    private String srcAudioPath;
    private boolean isRecording = false;

    /**
     * Runs on each message 1: builds 14 random bar heights from the voice level and pushes them to
     * both level views, then re-posts itself after 300 ms while isPlaying holds; once playback
     * ends, the next run resets both views instead.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A level of zero or less is raised to 10. With 10, each height is nextInt(30) plus 0,
            // so 0 to 29, and a result of 0 becomes 10.
            int voiceDb = getVoiceLevel();
            if (voiceDb <= 0) {
                voiceDb = 10;
            }

            int[] ramdomHeight = new int[14];
            if (voiceDb > 0) {
                Random random = new Random();
                for (int i = 0; i < 14; i++) {
                    int recordLevel = random.nextInt(30) + voiceDb - 10;
                    if (recordLevel > 0) {
                        ramdomHeight[i] = recordLevel;
                    } else {
                        ramdomHeight[i] = 10;
                    }
                }
            } else {
                for (int i = 0; i < 14; i++) {
                    ramdomHeight[i] = 10;
                }
            }

            audioFlashViewLeft.updatePicthNum(voiceDb, ramdomHeight);
            audioFlashViewRight.updatePicthNum(voiceDb, ramdomHeight);
            if (isPlaying) {
                handler.sendEmptyMessageDelayed(1, 300);
            } else {
                audioFlashViewRight.reset();
                audioFlashViewLeft.reset();
            }
        }

        ;
    };

    public AudioRecordLayoutHomework(Context context) {
        this(context, null);
    }

    public AudioRecordLayoutHomework(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordLayoutHomework(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imgDelete = (ImageView) this.findViewById(R.id.img_delete);
        imgDelete.setOnClickListener(this);

        imgSend = (ImageView) this.findViewById(R.id.imgSend);
        imgSend.setOnClickListener(this);

        btnRecord = (AudioRecordButtonHomework) this.findViewById(R.id.btn_record);
        btnRecord.setRecordListener(this);

        llSwitch = (LinearLayout) this.findViewById(R.id.tip_layout);
        llSwitch.setOnClickListener(this);

        timerLayout = (RelativeLayout) this.findViewById(R.id.time_counter_layout);
        audioFlashViewLeft = (AudioFlashViewReverse) this.findViewById(R.id.flashViewLeft);
        audioFlashViewRight = (AudioFlashView) this.findViewById(R.id.flashViewRight);

        timer = (Chronometer) this.findViewById(R.id.timer);
        // Skips the tick listener in the layout editor; the views above are still looked up so the
        // preview renders.
        if (isInEditMode()) {
            return;
        }
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Relies on the chronometer's default MM:SS text, so a recording is stopped on the
                // tick that shows 50 seconds; during playback isRecording is false, so nothing
                // happens.
                String text = chronometer.getText().toString();
                // stop recording automatically at the time limit
                if ("00:50".equals(text)) {
                    if (isRecording)
                        btnRecord.stop();
                }

            }
        });

    }

    public void setOnRecordListener(
            onRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                deleteRecord();
                break;
            // Playback is stopped and the panel reset before reporting; the reset leaves audioPath
            // untouched, so the listener still gets the path. Nothing is reported when no
            // recording was kept.
            case R.id.imgSend:
                stop();
                initAudioRecordLayout();
                if (onRecordListener != null && !TextUtils.isEmpty(audioPath)) {
                    onRecordListener.onFinish(duration, audioPath);
                }
                break;
            case R.id.tip_layout:
                if (onRecordListener != null) {
                    onRecordListener.onSwitch();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plays the kept recording from audioPath and restarts the chronometer from zero to show
     * playback time. The button is set to state 1 while playing and to state 2 on completion. The
     * completion listener releases the player and puts the recorded length text back on the
     * chronometer.
     */
    private void playRecord() {

        mediaPlayer = new AutoMediaPlayer();
        try {
            // A missing file returns before the handler is started, so the level views are not
            // animated.
            if (!new File(audioPath).exists()) {
                return;
            }
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            btnRecord.setState(1);
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer player) {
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
                    if (!TextUtils.isEmpty(recordDuration)) {
                        timer.setText(recordDuration);
                    }

                    btnRecord.setState(2);
                    handler.removeMessages(1);
                    audioFlashViewRight.reset();
                    audioFlashViewLeft.reset();
                }
            });
            mediaPlayer.start();
            isPlaying = true;

        } catch (Exception e1) {
            // After a failed prepare or start, isPlaying stays false, so the handler message sent
            // below runs once and only resets the level views.
            e1.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
        // Starts the level-bar loop; the handler keeps re-posting only while isPlaying is true.
        handler.sendEmptyMessage(1);

    }


    /**
     * Stops any playback, deletes the recorded file and returns the panel to its idle state. A
     * null audioPath makes the File constructor throw NullPointerException, which is caught here,
     * so the panel is then not reset.
     */
    private void deleteRecord() {
        try {
            if (isPlaying && mediaPlayer != null) {
                isPlaying = false;
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            File file = new File(audioPath);
            if (file.exists()) {
                file.delete();
            }
            initAudioRecordLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public counterpart of delete that does nothing at all when no path has been set, and does
     * not touch a running player.
     */
    public void reset() {
        try {
            if (audioPath != null) {
                File file = new File(audioPath);
                if (file.exists()) {
                    file.delete();
                }
                initAudioRecordLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the panel to idle: the chronometer is re-based to zero, delete and send are animated
     * away if the timer row is showing, and the button goes back to state 0.
     */
    private void initAudioRecordLayout() {
        recordingTime = 0;
        timer.setBase(SystemClock.elapsedRealtime());
        if (timerLayout.getVisibility() == View.VISIBLE) {
            closeAnimation();
        }
        btnRecord.reset();
        btnRecord.setState(0);
        timerLayout.setVisibility(View.INVISIBLE);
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
        }

    }

    /**
     * Called when recording actually starts: shows the timer row and restarts the chronometer from
     * zero. A running chronometer is stopped first so setBase starts a clean count.
     */
    @Override
    public void prepared() {
        timerLayout.setVisibility(View.VISIBLE);
        try {
            timer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        isRecording = true;
    }

    @Override
    public void onFinishedRecord(String audioPath) {
        isRecording = false;
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        duration = recordingTime / 1000;
        if (duration >= 1) {
            // Saves the chronometer text, e.g. "00:12", so it can be restored after playback
            // replaces it.
            recordDuration = timer.getText().toString();
            timer.stop();
            this.audioPath = audioPath;
            openAnimation();
            audioFlashViewRight.reset();
            audioFlashViewLeft.reset();
        } else {
            recordingTime = 0;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            audioFlashViewRight.reset();
            audioFlashViewLeft.reset();
            btnRecord.reset();
            btnRecord.setState(0);
            timerLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Slides delete in from 50 dp to the right and send in from 50 dp to the left over 300 ms;
     * both are made visible first so the animation shows.
     */
    private void openAnimation() {
        imgDelete.setVisibility(View.VISIBLE);
        imgSend.setVisibility(View.VISIBLE);
        TranslateAnimation translateDeleteAnim = new TranslateAnimation(
                DensityUtils.dip2px(mContext, 50), 0, 0, 0);
        translateDeleteAnim.setDuration(300);
        translateDeleteAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        imgDelete.startAnimation(translateDeleteAnim);

        TranslateAnimation transSendAnim = new TranslateAnimation(
                -DensityUtils.dip2px(mContext, 50), 0, 0, 0);
        transSendAnim.setDuration(300);
        transSendAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        imgSend.startAnimation(transSendAnim);
    }

    /**
     * Fades both buttons out while sliding delete 50 dp right and send 50 dp left. One alpha
     * animation object is added to both sets, and the buttons are set to GONE as soon as the
     * animations start.
     */
    private void closeAnimation() {
        AnimationSet deleteTransAlphaAnim = new AnimationSet(true);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0f);
        alphaAnim.setDuration(300);

        TranslateAnimation translateDeleteAnim = new TranslateAnimation(0, DensityUtils.dip2px(mContext, 50), 0, 0);
        translateDeleteAnim.setDuration(300);
        translateDeleteAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        deleteTransAlphaAnim.addAnimation(alphaAnim);
        deleteTransAlphaAnim.addAnimation(translateDeleteAnim);
        imgDelete.startAnimation(deleteTransAlphaAnim);

        AnimationSet sendTransAlphaAnim = new AnimationSet(true);
        TranslateAnimation transSendAnim = new TranslateAnimation(0, -DensityUtils.dip2px(mContext, 50), 0, 0);
        transSendAnim.setDuration(300);
        transSendAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        sendTransAlphaAnim.addAnimation(alphaAnim);
        sendTransAlphaAnim.addAnimation(transSendAnim);
        imgSend.startAnimation(sendTransAlphaAnim);


        imgDelete.setVisibility(View.GONE);
        imgSend.setVisibility(View.GONE);
        timerLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCancel() {
        ImageToast.imgShow(mContext.getString(R.string.canceled_audio_record), R.drawable.toast_erro);
        isRecording = false;
        recordingTime = 0;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
        audioFlashViewRight.reset();
        audioFlashViewLeft.reset();
        btnRecord.reset();
        btnRecord.setState(0);
        timerLayout.setVisibility(View.INVISIBLE);
    }

    public String getSrcAudioPath() {
        return srcAudioPath;
    }

    public void setSrcAudioPath(String srcAudioPath) {
        this.srcAudioPath = srcAudioPath;
    }

    /**
     * Receives the send result (duration in whole seconds and file path) and taps on the tip area.
     */
    public interface onRecordListener {
        public void onFinish(long duration, String path);

        public void onSwitch();
    }

    @Override
    public void play() {
        playRecord();
    }

    @Override
    public void updateVolume(int voiceLevel) {
        int[] ramdomHeight = new int[14];
        if (voiceLevel > 1) {
            Random random = new Random();
            for (int i = 0; i < 14; i++) {
                int recordLevel = random.nextInt(30) + voiceLevel - 10;
                if (recordLevel > 0) {
                    ramdomHeight[i] = recordLevel;
                } else {
                    ramdomHeight[i] = 10;
                }
            }
        } else {
            for (int i = 0; i < 14; i++) {
                ramdomHeight[i] = 10;
            }
        }

        audioFlashViewLeft.updatePicthNum(voiceLevel, ramdomHeight);
        audioFlashViewRight.updatePicthNum(voiceLevel, ramdomHeight);
    }

    private int getVoiceLevel() {
        return voiceLevel;
    }


    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }
}
