/*
 * Drives a speaking-practice recording widget. clickRecorder checks permission and asks
 * FeedWAVAudioRecordManager to prepare; its prepared callback starts the chronometer, the wave
 * animation and a 50 ms handler loop that feeds the measured volume to the wave view. A take ends
 * by the finish button or when the chronometer text reaches MAX_RECORD_TIME_FORMAT; stopRecording
 * then measures the duration and either drops a take under one second or converts it to MP3 on a
 * worker thread. The result returns through MSG_TRANSCODE_FINISHED, which sets audioPath and calls
 * onFinish. isRecording gates stopRecording and reset, while isPlaying and mediaPlayer track
 * playback.
 */
package com.evredor.ielts.ui.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lameonandroid.CompressUtil;
import com.evredor.R;
import com.evredor.common.AppConfiguration;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.wavrecord.FeedWAVAudioRecordManager;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.toast.CustomToast;

import java.io.File;

/**
 * 录音view
 */
public class PracticeAudioRecordLayout extends LinearLayout implements View.OnClickListener, FeedWAVAudioRecordManager.onPrepareListener {
    private Context mContext;
    /**
     * The minimum kept length in whole seconds, compared with duration in onFinishedRecord.
     */
    private static final int MIN_RECORD_TIME = 1;
    private static final int MSG_UPDATE_VIEW = 1;
    private static final int MSG_TRANSCODE_FINISHED = 2;
    private PermissionListener permissionListener;
    private LineWaveRecordView recorderWaveLineView;
    private android.widget.Chronometer timer;
    /**
     * Because this is static, setMaxRecordTime on any instance changes the stop text for every
     * instance; the tick listener compares it with the chronometer's displayed text.
     */
    private static String MAX_RECORD_TIME_FORMAT = "00:59";
    private FeedWAVAudioRecordManager audioManager;
    /**
     * In seconds: the tick at maxRecordTime − limitRecordTime (54 with the defaults) shows the
     * coming-end toast.
     */
    private int maxRecordTime = 59;
    private int limitRecordTime = 5;
    //音频播放
    private MediaPlayer mediaPlayer;
    private boolean isPlaying = false;
    /**
     * Milliseconds on the chronometer; duration holds the same span truncated to whole seconds.
     */
    private long recordingTime = 0;
    private boolean isRecording = false;
    private TextView tvInnerExampleTip;
    private boolean showExample;
    private onRecordListener onRecordListener;
    private String audioPath;
    private long duration;
    /**
     * Set to the current time in milliseconds when a take is kept, and used as the MP3 file name.
     */
    private long scoreId;

    public PracticeAudioRecordLayout(Context context) {
        this(context, null);
    }

    public PracticeAudioRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PracticeAudioRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        String wavCacheDir = AppConfiguration.cacheDir + "/wav";
        // Recordings go to a wav folder under the app cache, and this view registers itself for
        // prepared and prepareFailed.
        audioManager = new FeedWAVAudioRecordManager(wavCacheDir);
        audioManager.setmPrepareListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recorderWaveLineView = findViewById(R.id.wave_view);
        TextView tvCancelRecording = findViewById(R.id.tvCancelRecording);
        tvCancelRecording.setOnClickListener(this);
        View llFinishRecording = findViewById(R.id.llFinishRecording);
        llFinishRecording.setOnClickListener(this);
        tvInnerExampleTip = findViewById(R.id.tvInnerExampleTip);
        tvInnerExampleTip.setOnClickListener(this);
        timer = findViewById(R.id.timer);
        // In the layout editor the child views are looked up, but no tick listener is installed.
        if (isInEditMode()) {
            return;
        }
        timer.setOnChronometerTickListener(chronometer -> {
            String s = chronometer.getText().toString();
            // Whole seconds since the base set in prepared, so the toast fires on the tick whose
            // truncated elapsed time equals the warning second.
            int time = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
            if (time == maxRecordTime - limitRecordTime) {
                CustomToast.showBlackToast(String.format(mContext.getResources().getString(R.string.speaking_coming_end_tip_xx), String.valueOf(limitRecordTime)));
            }
            //是否到最大录制时间
            if (MAX_RECORD_TIME_FORMAT.equals(s) && isRecording) {
                // Ends the take through the same path as the finish button, so it is measured and
                // transcoded.
                stopRecording();
            }
        });
    }

    public void setOnRecordListener(PracticeAudioRecordLayout.onRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onClick(View view) {
        // Taps within 500 ms of the previous one are ignored.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()) {
            //重录
            case R.id.tvCancelRecording:
                // Only a take that is recording is discarded, but the listener hears onCancel
                // either way.
                reset();
                onRecordListener.onCancel();
                break;
            case R.id.llFinishRecording:
                stopRecording();
                //停止录制
                break;
            case R.id.tvInnerExampleTip:
                if (showExample) {
                    closeInnerExample();
                } else {
                    openInnerExample();
                }
                // Reports the new state: true when the example is now shown.
                onRecordListener.onExample(showExample);
                break;
        }
    }

    public void clickRecorder() {
        checkRecordPermission();
    }

    /**
     * Toggles playback. A call while playing stops and releases the player; otherwise audioPath is
     * prepared synchronously and played, and the completion listener clears isPlaying and releases
     * the player.
     */
    private void playRecord() {
        try {
            //正在播放，停止播放
            if (isPlaying) {
                if (mediaPlayer != null) {
                    isPlaying = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //播放
        mediaPlayer = new AutoMediaPlayer();
        try {
            // Nothing plays when the file is missing.
            File file = new File(audioPath);
            if (!file.exists()) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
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
    }


    //删除录音
    public void deleteRecord() {
        deleteLocalAudio();
    }

    //释放
    public void stop() {
        // Besides stopping playback, this deletes the file at audioPath, but it leaves audioPath
        // itself set.
        try {
            if (isPlaying) {
                if (mediaPlayer != null) {
                    isPlaying = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            File file = new File(audioPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Recording starts later, in prepared; without the basic permissions the host is asked through
     * permissionListener instead.
     */
    private void checkRecordPermission() {
        //检查权限
        if (PermissionManager.hasBasicPermissions(mContext)) {
            audioManager.prepare();
        } else {
            permissionListener.requestPermission();
        }
    }

    public void onFinishedRecord(String audiopath) {
        // Read before the timer is stopped and rebased, which would move the base.
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        // Truncated to whole seconds: 950 ms gives 0 and counts as too short, while 1,999 ms gives
        // 1 and is kept.
        duration = recordingTime / 1000;
        //计时器停止, for a too-short recording too (reset() stops it only while recording)
        timer.stop();
        //重置timer
        timer.setBase(SystemClock.elapsedRealtime());
        if (duration >= MIN_RECORD_TIME) {
            scoreId = System.currentTimeMillis();
            transcodeToMp3(audiopath);
        } else {
            // A too-short take is never transcoded, and the host is told it was cancelled.
            reset();
            onRecordListener.onCancel();
            CustomToast.showBlackToast(mContext.getString(R.string.audio_record_too_short));
        }
    }

    //播放
    public void play() {
        playRecord();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends any take, stops playback and deletes the file at audioPath, then drops pending
        // volume and transcode messages so that none arrive after detach.
        stopRecording();
        stop();
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    /**
     * Acts only while recording, so a second call or a call while idle does nothing; the current
     * path is read from the manager after it is released.
     */
    public void stopRecording(){
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            onFinishedRecord(audioManager.getmCurrentPath());
        }
    }

    /**
     * Stops a take without measuring or transcoding it; unlike stopRecording it does not call
     * onFinishedRecord or notify the listener.
     */
    public void reset() {
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            recordingTime = 0;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
        }
    }

    /**
     * Deletes the file, leaves audioPath empty and recordingTime at 0, and reports onDelete when a
     * listener is set.
     */
    private void deleteLocalAudio(){
        try {
            if (isPlaying) {
                if (mediaPlayer != null) {
                    isPlaying = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
            File file = new File(audioPath);
            if (file.exists()) {
                file.delete();
            }
            audioPath = "";
            recordingTime = 0;
            if (onRecordListener != null) {
                onRecordListener.onDelete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepared() {
        // Called by the manager once it is ready; the chronometer base is set here so that elapsed
        // time counts from the actual start of recording.
        isRecording = true;
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        if (onRecordListener != null) {
            onRecordListener.onStartRecord();
        }
        recorderWaveLineView.startAnim();
        // Starts the volume loop, which handleMessage reschedules every 50 ms until stopRecording,
        // reset or detach removes the message.
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    @Override
    public void prepareFailed() {
        isRecording = false;
        audioManager.release();
    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the view; worker-thread transcode results reach the listener through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_VIEW:
                    // Levels above 20 map to 65 plus the level, so 86 to 105 given the cap of 40;
                    // quieter input shows a flat 30.
                    if (doublecalculateVolume(audioManager.getVolumeData()) > 20) {
                        int maxVolume = 65 + doublecalculateVolume(audioManager.getVolumeData());
                        recorderWaveLineView.setVolume(maxVolume);
                    } else {
                        recorderWaveLineView.setVolume(30);
                    }
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 50);
                    break;
                case MSG_TRANSCODE_FINISHED:
                    audioPath = (String) msg.obj;
                    if (onRecordListener != null) {
                        onRecordListener.onFinish(duration, audioPath);
                    }
                    break;
            }
        }
    };

    /**
     * Estimates loudness from little-endian 16-bit PCM bytes. For example, the bytes 10 00 F0 FF
     * give samples 16 and 0xFFF0; the second is at least 32768 and becomes 0xFFFF − 0xFFF0 = 15.
     * The sum is 31 and avg = 31/4 = 7.75, because it divides by the byte count, not the sample
     * count. Then 10·log10(1 + 3.875) ≈ 6.9, so the result is 6.
     */
    private int doublecalculateVolume(byte[] voice) {
        if (voice == null || voice.length == 0) return 0;
        int vuSize = 0;
        double sum = 0;
        try {
            // With an odd byte count, index i + 1 goes out of range on the last pair, and the
            // caught exception leaves vuSize at 0.
            for (int i = 0; i < voice.length; i += 2) {
                int dat = (voice[i] & 0xff) | ((voice[i + 1] & 0xff) << 8);//16bit pcm编码
                if (dat >= 32768) {
                    dat = 0xffff - dat;
                }
                sum += java.lang.Math.abs(dat);
            }
            double avg = sum / voice.length;
            double vuSizeTemp = 10 * java.lang.Math.log10(1 + avg / 2.0);//10 is times
            vuSize = (int) vuSizeTemp;

        } catch (Exception e) {
            e.printStackTrace();

        }
        if (vuSize > 40) {
            vuSize = 40;
        }
        return vuSize;
    }

    //将录制的audio格式转换为MP3
    private void transcodeToMp3(final String audioPath) {
        //转码为mp3
        boolean isWav = true;
        // Input that is empty, missing, unreadable or shorter than 45 bytes is not converted; its
        // path is reported unchanged through transcodeSuccess.
        if (TextUtils.isEmpty(audioPath)) {
            isWav = false;
        } else {
            try {
                File file = new File(audioPath);
                if (file.exists()) {
                    long length = file.length();
                    if (length < 45) {
                        isWav = false;
                    }
                } else {
                    isWav = false;
                }
            } catch (Exception e) {
                isWav = false;
            }
        }
        if (!isWav) {
            transcodeSuccess(audioPath);
            return;
        }
        // Conversion runs off the UI thread, and its outcomes are reported through
        // transcodeSuccess, which posts back to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String mp3CacheDir = AppConfiguration.cacheDir + "/mp3";
                File dir = new File(mp3CacheDir);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // The name comes from scoreId set in onFinishedRecord; an existing file of that
                // name is deleted before conversion.
                final String mp3Path = mp3CacheDir + File.separator + scoreId + ".mp3";
                File file = new File(mp3Path);
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (Exception e) {
                        transcodeSuccess(audioPath);
                        return;
                    }
                } else {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CompressUtil.getInstance().convertToMp3(audioPath, mp3Path);
                // File.length() returns 0 for a missing file, so a conversion that wrote nothing
                // falls into the else branch.
                long length = file.length();
                // More than 10 bytes counts as a usable MP3: the source is deleted and the MP3
                // path reported. Otherwise the MP3 file is removed and the source path kept.
                if (length > 10) {
                    File originFile = new File(audioPath);
                    if (originFile.exists()) {
                        originFile.delete();
                    }
                    transcodeSuccess(mp3Path);
                } else {
                    file.delete();
                    transcodeSuccess(audioPath);
                }
            }
        }).start();
    }


    /**
     * 转码成功
     *
     * @param path
     */
    private void transcodeSuccess(String path) {
        //子线程回到主线程
        Message message = handler.obtainMessage();
        message.what = MSG_TRANSCODE_FINISHED;
        message.obj = path;
        handler.sendMessage(message);
    }


    /**
     * Changes only the tip's look and state; unlike a tap, it does not call onExample.
     */
    public void setShowExample(boolean showExample) {
        if (showExample) {
            openInnerExample();
        } else {
            closeInnerExample();
        }
    }

    private void openInnerExample() {
        tvInnerExampleTip.setTextColor(getResources().getColor(R.color.black33));
        tvInnerExampleTip.setBackgroundResource(R.drawable.shape_example_open_bg);
        showExample = true;
    }

    private void closeInnerExample() {
        tvInnerExampleTip.setTextColor(getResources().getColor(R.color.white));
        tvInnerExampleTip.setBackgroundResource(R.drawable.shape_example_close_bg);
        showExample = false;
    }


    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Both values are in seconds, and the string from TimeUtils.getRecordTime must match the
     * chronometer text exactly for the automatic stop to fire.
     */
    public void setMaxRecordTime(int recordTime, int tipTime) {
        this.maxRecordTime = recordTime;
        this.limitRecordTime = tipTime;
        MAX_RECORD_TIME_FORMAT = TimeUtils.getRecordTime(recordTime);
    }

    /**
     * onClick, the too-short branch of onFinishedRecord and onWindowFocusChanged call this
     * listener without a null check, so it must be set before the view is used.
     */
    public interface onRecordListener {
        void onStartRecord();

        void onFinish(long duration, String path);

        void onCancel();

        void onDelete();

        void onExample(boolean close);
    }


    /**
     * 窗口焦点发生变化
     *
     * @param hasWindowFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus mid-take discards it and reports onCancel, so no partial recording
        // is kept.
        if (!hasWindowFocus) {
            //失去焦点
            if (isRecording) {
                reset();
                onRecordListener.onCancel();
            }
        }
    }

}
