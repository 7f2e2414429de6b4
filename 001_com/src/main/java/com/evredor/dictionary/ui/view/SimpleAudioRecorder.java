/*
 * A compound recorder widget that records a short WAV clip, shows the elapsed time and a live
 * volume animation, and hands playback to an outside listener. Clicks on the main button move
 * through a four-state cycle held in currentState. NORMAL checks microphone permission and
 * prepares the WAVAudioRecordManager, and only its prepared() callback starts recording. RECORDING
 * ends on a second click or when the chronometer shows 00:25; RECORDED starts playback through
 * IPlayListener; PLAYING asks that listener to stop, and the listener reports the end through
 * playOver(). While recording, a self-reposting Handler message polls the manager's volume data.
 */
package com.evredor.dictionary.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.component.audio.record.listener.IPlayListener;
import com.evredor.component.audio.record.listener.IRecordListener;
import com.evredor.component.view.progress.RingProgressbar;
import com.evredor.utils.AppManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.wavrecord.WAVAudioRecordManager;
import com.evredor.view.uilalertview.AlertDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class SimpleAudioRecorder extends LinearLayout implements View.OnClickListener, WAVAudioRecordManager.onPrepareListener {

    /**
     * Compared against the chronometer's displayed text on every tick, so recording stops
     * automatically once 25 seconds are shown.
     */
    private static final String MAX_RECORD_TIME = "00:25";
    /**
     * What code of the self-reposting volume-poll message; removing messages with this code ends
     * the polling loop.
     */
    private static final int MSG_UPDATE_VIEW = 0x01;
    protected Context mContext;
    /**
     * Set only through updateState, which also switches the button icon and the visibility of the
     * progress ring and the restart text.
     */
    private SimpleRecorderState currentState;
    private CircleImageView recorderButton;
    private Chronometer timer;
    private int duration;
    private RingProgressbar progressBar;
    private CircleAnimWaveView animWaveView;
    private TextView tvRestart;
    private WAVAudioRecordManager audioManager;
    /**
     * Path of the finished recording; empty until onFinishedRecord stores it, and cleared again by
     * deleteRecord when the file existed.
     */
    private String audioPath = "";

    public SimpleAudioRecorder(Context context) {
        this(context, null);
    }

    public SimpleAudioRecorder(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleAudioRecorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Runs from the constructor, before inflation, so the manager writes into the app cache
     * directory and reports preparation back to prepared() or prepareFailed().
     */
    protected void init() {
        audioManager = new WAVAudioRecordManager(mContext.getCacheDir().getAbsolutePath());
        audioManager.setmPrepareListener(this);
    }

    /**
     * Child views exist only after inflation completes, so the view lookups and the initial NORMAL
     * state are applied here rather than in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        timer = findViewById(R.id.timer);
        progressBar = findViewById(R.id.progressBar);
        animWaveView = findViewById(R.id.animWaveView);
        recorderButton = findViewById(R.id.recorderButton);
        recorderButton.setOnClickListener(this);
        tvRestart = findViewById(R.id.tvRestart);
        tvRestart.setOnClickListener(this);
        timer.setOnChronometerTickListener(chronometer -> {
            // Acts only while RECORDING, so ticks in any other state are ignored.
            if (MAX_RECORD_TIME.equals(chronometer.getText().toString()) && currentState == SimpleRecorderState.RECORDING) {
                stopRecord();
            }
        });
        updateState(SimpleRecorderState.NORMAL);
    }

    private IRecordListener recordListener;
    private IPlayListener playListener;

    public void setRecordListener(IRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setPlayListener(IPlayListener playListener) {
        this.playListener = playListener;
    }

    private void startTimer() {
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    }

    private void stopTimer() {
        timer.stop();
    }

    @Override
    public void onClick(View v) {
        // A click that ClickCheckUtils.isFastClick(500) reports as fast is dropped, so a double
        // tap cannot start and then at once stop a recording.
        if (ClickCheckUtils.isFastClick(500))
            return;

        switch (v.getId()) {
            case R.id.recorderButton:
                clickRecorder();
                break;
            case R.id.tvRestart:
                recordAgain();
                break;
        }
    }

    /**
     * Each MSG_UPDATE_VIEW turns the manager's latest buffer into a level from 0 to 50, passes it
     * to animWaveView and reposts itself 16 ms later, about once per frame, until stopRecord or
     * detach removes the message.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_VIEW:
                    int level = calculateVolume(audioManager.getVolumeData());
                    animWaveView.updateVolume(level);
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 16);
                    break;
            }
        }
    };

    /**
     * In NORMAL this does not start recording; recording starts only once permission is present
     * and the manager calls prepared().
     */
    private void clickRecorder() {
        switch (currentState) {
            case NORMAL:
                checkRecordPermission();
                break;
            case RECORDED:
                startPlay();
                break;
            // Stopping playback leaves the state at PLAYING; the return to RECORDED comes through
            // playOver().
            case PLAYING:
                stopPlay();
                break;
            case RECORDING:
                stopRecord();
                break;
        }
    }

    /**
     * The timer base is reset first so that onFinishedRecord can derive the length as now minus
     * base. recordListener must already be set, because it is called without a check.
     */
    private void startRecord() {
        startTimer();
        updateState(SimpleRecorderState.RECORDING);
        startAnimWaveView();
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
        recordListener.onStartRecord();
    }

    /**
     * The state switches before the timer stops and the manager is released; the length is
     * computed afterwards from the chronometer base, which stopping does not change.
     */
    protected void stopRecord() {
        updateState(SimpleRecorderState.RECORDED);
        stopTimer();
        stopAnimWaveView();
        audioManager.release();
        handler.removeMessages(MSG_UPDATE_VIEW);
        onFinishedRecord(audioManager.getCurrentPath());
    }

    /**
     * Does nothing and stays in RECORDED when the stored path names no existing file, for example
     * after deleteRecord has cleared it.
     */
    protected void startPlay() {
        File file = new File(audioPath);
        if (!file.exists()) {
            return;
        }
        updateState(SimpleRecorderState.PLAYING);
        playListener.playRecord();
    }

    protected void stopPlay() {
        playListener.stopPlayRecord();
    }

    public void startPlayAnim() {
        progressBar.startProgressAnim();
    }

    public void stopPlayAnim() {
        progressBar.stopProgressAnim();
    }

    /**
     * Called by the playback owner when the audio ends; returns to RECORDED and stops the progress
     * ring animation.
     */
    public void playOver() {
        updateState(SimpleRecorderState.RECORDED);
        stopPlayAnim();
    }

    /**
     * NORMAL and RECORDING look the same; only RECORDED shows the restart text, so a re-record is
     * offered only once a recording exists.
     */
    private void updateState(SimpleRecorderState state) {
        currentState = state;
        switch (currentState) {
            case NORMAL:
            case RECORDING:
                progressBar.setVisibility(INVISIBLE);
                recorderButton.setImageResource(R.drawable.icon_simple_recorder_normal);
                tvRestart.setVisibility(INVISIBLE);
                break;
            case PLAYING:
                progressBar.setVisibility(VISIBLE);
                recorderButton.setImageResource(R.drawable.icon_simple_recorder_stop);
                tvRestart.setVisibility(INVISIBLE);
                break;
            case RECORDED:
                progressBar.setVisibility(VISIBLE);
                recorderButton.setImageResource(R.drawable.icon_simple_recorder_play);
                tvRestart.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * The current clip is deleted before permission is checked, so without permission the old clip
     * is gone while the state stays unchanged.
     */
    protected void recordAgain() {
        deleteRecord();
        checkRecordPermission();
    }

    /**
     * recordListener.onDelete() is called even when no file existed.
     */
    protected void deleteRecord() {
        File file = new File(audioPath);
        if (file.exists()) {
            file.delete();
            audioPath = "";
        }
        recordListener.onDelete();
    }

    protected void checkRecordPermission() {
        if (PermissionManager.hasMicroPhonePermission(mContext)) {
            audioManager.prepare();
        } else {
            showNoPermissionTip();
        }
    }

    /**
     * The dialog needs a current activity from AppManager; with none, the tip is skipped. The
     * permission name is filled into the need-permission format string, and the OK button's
     * handler does nothing.
     */
    private void showNoPermissionTip() {
        AppManager.getAppManager();
        Activity currentActivity = AppManager.currentActivity();
        if (currentActivity == null)
            return;
        String msg = String.format(currentActivity.getString(R.string.need_xx_permision),
                currentActivity.getString(R.string.speaker_permision));
        new AlertDialog(currentActivity).builder()
                .setMsg(msg)
                .setNegativeButton(currentActivity.getString(R.string.OK), v -> {
                }).show();
    }

    /**
     * Example: stopping 3400 ms after startTimer gives the listener a duration of ceil(3.4) = 4
     * seconds, while the ring gets 3400 − 250 = 3150 ms from correctRecordTime.
     */
    public void onFinishedRecord(String audioPath) {
        long currentRecordDuration = SystemClock.elapsedRealtime() - timer.getBase();
        duration = (int) Math.ceil((float) currentRecordDuration / 1000);
        this.audioPath = audioPath;
        progressBar.setDuration(correctRecordTime(currentRecordDuration));
        recordListener.onFinish(duration, audioPath);
    }

    private void startAnimWaveView() {
        animWaveView.start();
    }

    private void stopAnimWaveView() {
        animWaveView.stop();
    }

    /**
     * Resets the UI, stops the animation, releases the recorder and deletes the clip file, then
     * drops all pending handler messages so the polling loop cannot touch the views after detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        updateState(SimpleRecorderState.NORMAL);
        animWaveView.stop();
        audioManager.release();
        deleteRecord();
        handler.removeMessages(MSG_UPDATE_VIEW);
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * Recording starts only from here, after checkRecordPermission has called
     * audioManager.prepare().
     */
    @Override
    public void prepared() {
        startRecord();
    }

    /**
     * A failed prepare returns the view to NORMAL and releases the manager, so the next click
     * prepares afresh.
     */
    @Override
    public void prepareFailed() {
        updateState(SimpleRecorderState.NORMAL);
        audioManager.release();
    }

    /**
     * 计算音量
     */
    private int calculateVolume(byte[] data) {
        // A null or empty buffer gives level 0.
        if (data == null || data.length == 0) {
            return 0;
        }
        int volume = 0;
        double sumVolume = 0.0;
        double avgVolume = 0.0;
        try {
            // Reads the buffer as little-endian 16-bit samples, low byte first. With an odd length
            // the last read throws; the catch absorbs this and volume stays 0, since it is
            // assigned only after the loop.
            for (int i = 0; i < data.length; i += 2) {
                int high = data[i + 1];
                int low = data[i];
                // Adding 256 turns Java's signed bytes into 0–255; for example, byte -1 becomes
                // 255.
                high = high < 0 ? high + 256 : high;
                low = low < 0 ? low + 256 : low;
                int s = (high << 8) + low;
                // Values from 0x8000 up hold negative samples; mirroring them against 0xffff gives
                // roughly their size, so 0xffff becomes 0 and 0x8000 becomes 0x7fff.
                if (s >= 0x8000) {
                    s = 0xffff - s; //去掉高位
                }
                sumVolume += Math.abs(s);
            }
            avgVolume = sumVolume / data.length / 2; //计算那16位里的数据大小
            // Logarithmic scale: an average of 99 gives log10(100) × 10 = 20, and an average of 0
            // gives 0.
            volume = (int) (Math.log10(1 + avgVolume) * 10);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Caps the level at 50 for the wave view.
        if (volume > 50) {
            volume = 50;
        }

        return volume;
    }

    /**
     * Any time above 250 ms is shortened by 250 ms for the progress ring; 200 stays 200 and 1000
     * becomes 750.
     */
    private long correctRecordTime(long time) {
        if (time > 250)
            time -= 250;
        return time;
    }
}
