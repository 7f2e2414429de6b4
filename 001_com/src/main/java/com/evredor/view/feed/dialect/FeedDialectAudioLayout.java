/*
 * Records a short voice clip, converts it to MP3 and lets the user play it back or delete it,
 * switching the layout between a record button row, a live recording waveform and a playback wave
 * view. Tapping the record button checks permissions and asks FeedWAVAudioRecordManager to
 * prepare; its prepared() callback starts the chronometer and a 50 ms handler loop that feeds
 * microphone volume to the waveform. Stopping releases the recorder and measures the length; clips
 * of at least one second are handed to transcodeToMp3, and the final path returns through the
 * handler, which opens the playback view and reports onFinish. The flags isRecording, isPlaying
 * and isSpread decide what each tap, reset and detach does.
 */
package com.evredor.view.feed.dialect;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lameonandroid.CompressUtil;
import com.evredor.R;
import com.evredor.common.AppConfiguration;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.wavrecord.FeedWAVAudioRecordManager;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.LineWaveVoiceView;
import com.evredor.view.toast.CustomToast;

import java.io.File;

public class FeedDialectAudioLayout extends LinearLayout implements View.OnClickListener, FeedWAVAudioRecordManager.onPrepareListener {

    /**
     * Subfolder of AppConfiguration.cacheDir; raw recordings go to its "wav" child and converted
     * files to its "mp3" child.
     */
    public  static final String DIR_STORAGE = "dialect";

    /**
     * Current clip path: the MP3 after a successful conversion, otherwise the recorder's own file;
     * emptied by deleteLocalAudio.
     */
    private String audioPath;
    /**
     * Whole seconds, measured from the chronometer base or passed in through setSoundInfo.
     */
    private long duration;
    /**
     * Millisecond timestamp taken when a recording is accepted; used as the MP3 file name.
     */
    private long scoreId;
    /**
     * True while the playback view is opened; set only when the open animation ends and cleared
     * when a close animation ends, so clickRecorder picks record or delete from it.
     */
    private boolean isSpread;
    private boolean isPlaying = false;

    private Context mContext;
    private MediaPlayer mediaPlayer;

    private LineWaveRecordView recorderWaveLineView;
    private LineWaveVoiceView lineWaveVoiceView;
    private TextView tvTip;

    private TextView tvWaveTip;

    private LinearLayout llWave;
    private LinearLayout llRecord;
    private Chronometer timer;
    private ImageView imgStartRecord;
    private FeedDialectAudioLayout.onRecordListener onRecordListener;
    /**
     * Called without a null check in checkRecordPermission, so it must be set before the record
     * button is tapped on a device lacking permissions.
     */
    private PermissionListener permissionListener;
    private boolean isRecording = false;

    private FeedWAVAudioRecordManager audioManager;

    public FeedDialectAudioLayout(Context context) {
        this(context, null);
    }

    public FeedDialectAudioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedDialectAudioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Registers this view as the recorder's prepare listener, so recording only really begins in
     * prepared() and a failure lands in prepareFailed().
     */
    private void init() {
        String audioDir = AppConfiguration.cacheDir + File.separator + DIR_STORAGE;
        String audio_wav_dir_str = audioDir + File.separator + "wav";
        audioManager = new FeedWAVAudioRecordManager(audio_wav_dir_str);
        audioManager.setmPrepareListener(this);
    }

    /**
     * onFinish gets the length in whole seconds and the final file path; onCancel fires for clips
     * under one second.
     */
    public interface onRecordListener {
        void onStartRecord();
        void onFinish(long duration, String path);
        void onCancel();
        void onDelete();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        recorderWaveLineView = findViewById(R.id.wave_view);
        recorderWaveLineView.setOnClickListener(this);
        lineWaveVoiceView = findViewById(R.id.line_voice_view);
        lineWaveVoiceView.setOnClickListener(this);
        tvTip = findViewById(R.id.tv_tip);
        tvWaveTip = findViewById(R.id.tv_wave_tip);
        llRecord = findViewById(R.id.ll_record);
        llWave = findViewById(R.id.ll_wave);
        timer = findViewById(R.id.timer);
        imgStartRecord = findViewById(R.id.btn_record);
        imgStartRecord.setOnClickListener(this);

        // In the layout editor the views are still looked up so the preview renders, but the tick
        // listener is not installed.
        if (isInEditMode()) {
            return;
        }

        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // recording stops automatically just before one minute
                if ("00:59".equals(chronometer.getText().toString()) && isRecording) {
                    stopRecording();
                }
            }
        });
    }

    public void setOnRecordListener(FeedDialectAudioLayout.onRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the guard window (500 ms for playback, 200 ms for the record
        // button) are dropped.
        switch (v.getId()) {
            case R.id.wave_view:
                stopRecording();
                break;
            case R.id.line_voice_view:
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                playRecord();
                break;
            case R.id.btn_record:
                if (ClickCheckUtils.isFastClick(200)) {
                    return;
                }
                clickRecorder();
                break;
        }
    }

    /**
     * One button serves two roles: with no clip shown it starts the permission-then-record path,
     * with the playback view opened it deletes the clip.
     */
    public void clickRecorder() {
        if (!isSpread) {
            checkRecordPermission();
        } else {
            deleteRecord();
        }
    }

    /**
     * Toggles playback: a tap while playing stops and releases the player and the wave animation;
     * otherwise a new player is prepared synchronously on audioPath and started.
     */
    private void playRecord() {
        try {
            if (isPlaying) {//播放中
                if (mediaPlayer != null) {
                    isPlaying = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                lineWaveVoiceView.stopRecord();
                return;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        mediaPlayer = new AutoMediaPlayer();
        try {
            // A null audioPath makes the File constructor throw a NullPointerException, which the
            // catch below handles; a missing file just returns without playing.
            if (!new File(audioPath).exists()) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            // On completion the player is released and isPlaying cleared, so the next tap starts
            // playback again instead of stopping it.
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
                    lineWaveVoiceView.stopRecord();
                }
            });
            mediaPlayer.start();
            isPlaying = true;
            lineWaveVoiceView.startRecord();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        }
    }

    /**
     * The file is removed at once, while isSpread only turns false when the close animation
     * finishes.
     */
    public void deleteRecord() {
        deleteLocalAudio();
        closeVoiceViewsAnim();
    }

    /**
     * Stops playback only; does nothing when not playing, and errors are swallowed, so callers may
     * invoke it at any time.
     */
    public void stop() {
        try {
            if (isPlaying) {// 播放中
                if (mediaPlayer != null) {
                    isPlaying = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                lineWaveVoiceView.stopRecord();
            }
        } catch (Exception e) {
        }
    }

    /**
     * With permissions granted the recorder prepares; the layout changes only when prepared() is
     * called back.
     */
    private void checkRecordPermission() {
        if (PermissionManager.hasBasicPermissions(mContext)) {
            audioManager.prepare();
        } else {
            permissionListener.requestPermission();
        }
    }

    /**
     * Replaces the record button row with the waveform row, fading the waveform in over 300 ms.
     */
    private void startRecordAnim() {
        llWave.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        recorderWaveLineView.startAnimation(animation);
        llRecord.setVisibility(View.GONE);
    }

    /**
     * Runs when the transcode result arrives: hides tips and the waveform, brings back the button
     * row, then opens playback with 400 ms, the value that triggers auto-play.
     */
    private void stopRecordAnim() {
        tvWaveTip.setVisibility(INVISIBLE);
        llWave.setVisibility(View.GONE);
        tvTip.setVisibility(INVISIBLE);
        llRecord.setVisibility(View.VISIBLE);
        openVoiceViewsAnim(400);
    }

    public void setTipTest(String tip) {
        tvTip.setText(tip);
    }

    /**
     * Shrinks the record button to 65% and slides it 90 dp right while the playback wave grows
     * from zero and fades in; duration 400 comes from a fresh recording, 0 from setSoundInfo,
     * which does not auto-play.
     */
    private void openVoiceViewsAnim(int duration) {
        lineWaveVoiceView.setVisibility(View.VISIBLE);
        ObjectAnimator enterEarAnim = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 1f, 0.65f);
        ObjectAnimator enterEarAnim1 = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 1f, 0.65f);
        ObjectAnimator enterEarAnim2 = ObjectAnimator.ofFloat(imgStartRecord, "translationX", 0, DensityUtils.dip2px(mContext, 90));
        AnimatorSet enterEarAnimSet = new AnimatorSet();
        enterEarAnimSet.setInterpolator(new DecelerateInterpolator());
        enterEarAnimSet.play(enterEarAnim).with(enterEarAnim1).with(enterEarAnim2);
        enterEarAnimSet.setDuration(duration);
        enterEarAnimSet.start();

        ObjectAnimator collapseAnim = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 0, 1f);
        ObjectAnimator collapseAnim1 = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 0, 1f);
        ObjectAnimator collapseAnim2 = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 0, 1f);
        AnimatorSet collapseAnimSet = new AnimatorSet();
        enterEarAnimSet.setInterpolator(new DecelerateInterpolator());
        collapseAnimSet.play(collapseAnim).with(collapseAnim1).with(collapseAnim2);
        collapseAnimSet.setDuration(duration);
        collapseAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = true;
                // after a fresh recording the result is played back right away
                if (duration == 400 && getWindowToken() != null) {
                    lineWaveVoiceView.performClick();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        collapseAnimSet.start();
    }

    /**
     * Reverses openVoiceViewsAnim over 400 ms and hides the playback view once it has collapsed.
     */
    private void closeVoiceViewsAnim() {
        ObjectAnimator enterEarAnim = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 0.65f, 1f);
        ObjectAnimator enterEarAnim1 = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 0.65f, 1f);
        ObjectAnimator enterEarAnim2 = ObjectAnimator.ofFloat(imgStartRecord, "translationX", DensityUtils.dip2px(mContext, 90), 0);
        AnimatorSet enterEarAnimSet = new AnimatorSet();
        enterEarAnimSet.setInterpolator(new DecelerateInterpolator());
        enterEarAnimSet.play(enterEarAnim).with(enterEarAnim1).with(enterEarAnim2);
        enterEarAnimSet.setDuration(400);
        enterEarAnimSet.start();

        ObjectAnimator closeAnim = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 1, 0);
        ObjectAnimator closeAnim1 = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 1, 0);
        ObjectAnimator closeAnim2 = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 1, 0);
        AnimatorSet closeAnimSet = new AnimatorSet();
        enterEarAnimSet.setInterpolator(new DecelerateInterpolator());
        closeAnimSet.play(closeAnim).with(closeAnim1).with(closeAnim2);
        closeAnimSet.setDuration(400);
        closeAnimSet.start();
        closeAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = false;
                lineWaveVoiceView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Integer division floors the length: 1.8 s of recording gives 1 and is kept, 0.9 s gives 0
     * and is rejected with a toast, the button row restored and onCancel reported.
     */
    public void onFinishedRecord(String path) {
        duration = (SystemClock.elapsedRealtime() - timer.getBase()) / 1000;

        if (duration >= 1) {
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            // Set before transcoding so the worker thread names the MP3 after it.
            scoreId = System.currentTimeMillis();
            transcodeToMp3(path);
        } else {
            CustomToast.showBlackToast(mContext.getString(R.string.time_too_short));
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            resetRecordView();
            if (onRecordListener != null) {
                onRecordListener.onCancel();
            }
        }
    }

    /**
     * Used when a clip is rejected: the playback view is never opened, the button row just fades
     * back in.
     */
    private void resetRecordView() {
        llWave.setVisibility(View.GONE);
        llRecord.setVisibility(View.VISIBLE);

        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(400);
        llRecord.startAnimation(animation);
    }

    /**
     * Discards a recording without measuring or converting it and without any listener call; the
     * timer is reset even when nothing was recording.
     */
    public void onCancel() {
        if (isRecording) {
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
        }
        isRecording = false;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
    }

    public void play() {
        playRecord();
    }

    /**
     * A recording in progress goes through the normal finish path before the pending handler
     * messages are cleared, including any result stopRecording posted synchronously.
     */
    @Override
    protected void onDetachedFromWindow() {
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
     * The flag is cleared first so the tick listener and repeated calls do not finish twice; the
     * recorder is released before its current path is read.
     */
    public void stopRecording() {
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            onFinishedRecord(audioManager.getmCurrentPath());
        }
    }

    /**
     * Shows an existing clip without recording; opening with duration 0 skips auto-play, and
     * isSpread becomes true when the animation ends.
     */
    public void setSoundInfo(String audioPath, int recordDuration) {
        tvTip.setVisibility(View.INVISIBLE);
        tvWaveTip.setVisibility(View.INVISIBLE);
        duration = recordDuration;
        this.audioPath = audioPath;
        openVoiceViewsAnim(0);
    }

    /**
     * Abandons a recording without finishing it or calling the listener, restoring the button row
     * without animation; an opened playback view and its file are left as they are.
     */
    public void reset() {
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());

            llWave.setVisibility(View.GONE);
            llRecord.setVisibility(View.VISIBLE);
        }

        stop();
    }

    /**
     * Recording is dropped as in reset but playback is not stopped; otherwise an opened clip is
     * deleted (reporting onDelete) and collapsed with a 5 ms animation.
     */
    public void allReset() {
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());

            llWave.setVisibility(View.GONE);
            llRecord.setVisibility(View.VISIBLE);
        } else if (isSpread) {
            deleteLocalAudio();
            resetViews();
        }
    }

    /**
     * Same movement as closeVoiceViewsAnim but over 5 ms, so the layout snaps back almost
     * instantly.
     */
    private void resetViews() {
        ObjectAnimator enterEarAnim = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 0.65f, 1f);
        ObjectAnimator enterEarAnim1 = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 0.65f, 1f);
        ObjectAnimator enterEarAnim2 = ObjectAnimator.ofFloat(imgStartRecord, "translationX", DensityUtils.dip2px(mContext, 90), 0);
        AnimatorSet enterEarAnimSet = new AnimatorSet();
        enterEarAnimSet.play(enterEarAnim).with(enterEarAnim1).with(enterEarAnim2);
        enterEarAnimSet.setDuration(5);
        enterEarAnimSet.start();

        ObjectAnimator closeAnim = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 1, 0);
        ObjectAnimator closeAnim1 = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 1, 0);
        ObjectAnimator closeAnim2 = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 1, 0);
        AnimatorSet closeAnimSet = new AnimatorSet();
        closeAnimSet.play(closeAnim).with(closeAnim1).with(closeAnim2);
        closeAnimSet.setDuration(5);
        closeAnimSet.start();
        closeAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = false;
                lineWaveVoiceView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private static final int MSG_UPDATE_VIEW = 1;
    private static final int MSG_TRANSCODE_FINISHED = 2;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so results
     * posted from the transcode thread are handled there.
     */
    Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_VIEW:
                    // Loudness above 20 is shown as 65 plus the level, so 21 to 40 maps to 86 to
                    // 105; quieter input shows a fixed 30.
                    if (doublecalculateVolume(audioManager.getVolumeData()) > 20) {
                        recorderWaveLineView.setVolume(65 + doublecalculateVolume(audioManager.getVolumeData()));
                    } else {
                        recorderWaveLineView.setVolume(30);
                    }
                    // Reschedules itself every 50 ms until a stop, cancel or reset removes
                    // MSG_UPDATE_VIEW.
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 50);
                    break;
                case MSG_TRANSCODE_FINISHED:
                    // The posted path is the MP3 on success or the original recording when
                    // conversion was skipped or failed.
                    audioPath = (String) msg.obj;
                    stopRecordAnim();
                    if (FeedDialectAudioLayout.this.onRecordListener != null) {
                        onRecordListener.onFinish(duration, audioPath);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Playback is stopped before the file is removed; any exception is printed and swallowed, for
     * example a null audioPath, in which case onDelete is not reported.
     */
    private void deleteLocalAudio() {
        try {
            if (isPlaying) {// 播放中
                if (mediaPlayer != null) {
                    isPlaying = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                lineWaveVoiceView.stopRecord();
            }
            File file = new File(audioPath);
            if (file.exists()) {
                file.delete();
            }
            audioPath = "";
            if (onRecordListener != null) {
                onRecordListener.onDelete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starting the chronometer here makes the 00:59 tick and the measured duration count from the
     * moment recording begins.
     */
    @Override
    public void prepared() {
        isRecording = true;
        startRecordAnim();
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        if (onRecordListener != null) {
            onRecordListener.onStartRecord();
        }

        recorderWaveLineView.startAnim();
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    @Override
    public void prepareFailed() {
        isRecording = false;
        audioManager.release();
    }
    
    // rough loudness of 16-bit little-endian PCM data, capped at 40
    private int doublecalculateVolume(byte[] data) {
        // Empty or null data yields 0; an odd byte count makes data[i + 1] overflow, which the
        // catch absorbs, leaving 0.
        if (data == null || data.length == 0) {
            return 0;
        }
        int d = 0;
        double sum = 0;
        try {
            for (int i = 0; i < data.length; i += 2) {
                int s = (data[i] & 0xff) | (data[i + 1] & 0xff) << 8;
                // Values from 32768 up are negative samples read as unsigned; folding them as
                // 65535 - s turns, for example, -1 (65535) into 0.
                if (s >= 32768) s = 65535 - s;
                sum += Math.abs(s);
            }
            // sum / length / 2 is a quarter of the mean magnitude per sample: mean 4000 gives
            // 1000, and 10 * log10(1001) truncates to 30.
            d = (int) (10 * Math.log10(1 + (sum / data.length / 2)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d > 40 ? 40 : d;
    }

    /**
     * Every outcome, success or fallback, reaches the UI through this message, so callers on the
     * worker thread never touch views directly.
     */
    private void transcodeSuccess(String path) {
        Message message = handler.obtainMessage();
        message.what = MSG_TRANSCODE_FINISHED;
        message.obj = path;
        handler.sendMessage(message);
    }

    /**
     * An empty path, a missing or unreadable file, or one under 45 bytes is passed straight on
     * without conversion; otherwise a worker thread converts it.
     */
    private void transcodeToMp3(final String path) {
        if (TextUtils.isEmpty(path)) {
            transcodeSuccess(path);
            return;
        }
        try {
            File file = new File(path);
            if (!file.exists()) {
                transcodeSuccess(path);
                return;
            }
            if (file.length() < 45) {
                transcodeSuccess(path);
                return;
            }
        } catch (Exception e) {
            transcodeSuccess(path);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                String audioDir = AppConfiguration.cacheDir + File.separator + DIR_STORAGE;
                String audio_mp3_dir_str = audioDir + File.separator + "mp3";
                File audio_mp3_dir_file = new File(audio_mp3_dir_str);
                if (!audio_mp3_dir_file.exists()) {
                    // mkdir creates only the last folder, so the dialect folder must already
                    // exist.
                    audio_mp3_dir_file.mkdir();
                }
                final String path_mp3 = audio_mp3_dir_str + File.separator + scoreId + ".mp3";

                // A leftover file with the same name is deleted before conversion; if a new empty
                // file cannot be created, the original path is reported instead.
                File file2 = new File(path_mp3);
                if (!file2.exists()) {
                    try {
                        file2.createNewFile();
                    } catch (Exception e) {
                        transcodeSuccess(path);
                        return;
                    }
                } else {
                    try {
                        file2.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CompressUtil.getInstance().convertToMp3(path, path_mp3);

                // keep the wav if the mp3 came out empty
                if (file2.length() > 10) {
                    // After a successful conversion the source recording is deleted so only the
                    // MP3 remains.
                    File oldFile = new File(path);
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }
                    transcodeSuccess(path_mp3);
                } else {
                    file2.delete();
                    transcodeSuccess(path);
                }
            }
        }).start();
    }
}
