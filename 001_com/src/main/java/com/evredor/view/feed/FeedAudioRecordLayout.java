/*
 * Hosts a record-then-play voice clip control. A tap on the record button checks permission and
 * asks FeedWAVAudioRecordManager to prepare; its prepared() callback swaps in the wave panel,
 * starts the chronometer and starts a 50 ms volume polling loop on the handler. Recording ends on
 * a tap on the wave, when the timer reads 00:59, or on detach. Clips under one second only show a
 * toast; longer ones are transcoded from WAV to MP3 on a worker thread, and the result is posted
 * back through the same handler. The record button then slides aside, the playback view appears
 * and plays by itself, and from then on the record button deletes the clip.
 */
package com.evredor.view.feed;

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

/**
 * Acts as its own click handler and as the recorder's prepare listener, so recorder readiness and
 * every tap land in this class.
 */
public class FeedAudioRecordLayout extends LinearLayout implements View.OnClickListener,
        FeedWAVAudioRecordManager.onPrepareListener{

    /**
     * Live waveform shown while recording; the handler's volume loop feeds its level, and a tap on
     * it stops recording.
     */
    private LineWaveRecordView recorderWaveLineView;//录音波形图
    /**
     * Playback view; its startRecord/stopRecord calls here follow media playback, not capture, and
     * a tap on it toggles playback.
     */
    private LineWaveVoiceView lineWaveVoiceView;
    /**
     * Its base is the start time that onFinishedRecord uses to measure the clip length.
     */
    private Chronometer timer;
    private LinearLayout llWave;
    private LinearLayout llRecord;

    private TextView tvTip;
    private ImageView imgStartRecord;

    private onRecordListener onRecordListener;
    private PermissionListener permissionListener;

    /**
     * True only between mediaPlayer.start() and a stop, completion or delete; playRecord uses it
     * to choose between starting and stopping.
     */
    private boolean isPlaying = false;
    /**
     * Set true when the open animation ends and false when a close or reset animation ends; while
     * true the record button deletes the clip instead of recording.
     */
    private boolean isSpread;

    private FeedWAVAudioRecordManager audioManager;
    private MediaPlayer mediaPlayer;
    /**
     * Milliseconds from timer base to stop, zeroed whenever a take is discarded or deleted.
     */
    private long recordingTime = 0;
    private Context mContext;

    /**
     * Set only in prepared(), so it stays false until the recorder reports ready; each stop path
     * checks it, so repeat calls do nothing.
     */
    private boolean isRecording = false;
    /**
     * Both shorter constructors chain here, so init runs once per instance whichever one the
     * inflater picks.
     */
    public FeedAudioRecordLayout(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        mContext = context;
        init();
    }

    public FeedAudioRecordLayout(Context context) {
        this(context, null);
    }

    public FeedAudioRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // The recorder writes into a wav folder under the cache dir; transcodeToMp3 writes into a
        // sibling mp3 folder.
        audioManager = new FeedWAVAudioRecordManager(AppConfiguration.cacheDir + "/wav");
        audioManager.setmPrepareListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        recorderWaveLineView = (LineWaveRecordView)findViewById(R.id.wave_view);
        recorderWaveLineView.setOnClickListener(this);

        lineWaveVoiceView = (LineWaveVoiceView)findViewById(R.id.line_voice_view);
        lineWaveVoiceView.setOnClickListener(this);

        tvTip = (TextView)findViewById(R.id.tv_tip);
        llRecord = (LinearLayout)findViewById(R.id.ll_record);
        llWave = (LinearLayout)findViewById(R.id.ll_wave);
        timer = findViewById(R.id.timer);
        imgStartRecord = findViewById(R.id.btn_record);
        imgStartRecord.setOnClickListener(this);
        // In the layout editor the method stops here, so the tick listener that can end a
        // recording is never attached there.
        if (isInEditMode()) return;
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The chronometer shows mm:ss by default, so recording is cut off once the display
                // reaches 59 seconds; the isRecording check keeps later ticks from stopping it
                // again.
                if ("00:59".equals(chronometer.getText().toString()) && isRecording) {
                    stopRecording();
                }
            }
        });
    }

    public void setOnRecordListener(FeedAudioRecordLayout.onRecordListener onRecordListener) {
        this.onRecordListener = onRecordListener;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onClick(View v) {
        // Each target has its own debounce: 500 ms for playback toggling, 200 ms for the record
        // button, and none for the wave, which stops recording at once.
        switch (v.getId()) {
            case R.id.line_voice_view:
                if(!ClickCheckUtils.isFastClick(500)){
                    playRecord();
                }
                break;
            case R.id.btn_record:
                if (!ClickCheckUtils.isFastClick(200)) {
                    clickRecorder();
                }
                break;
            case R.id.wave_view:
                stopRecording();
                break;
        }
        
    }

    /**
     * One button does two jobs, chosen by isSpread: with no clip shown it starts the
     * permission-then-prepare path, and with a clip shown it deletes it and animates the controls
     * back.
     */
    public void clickRecorder() {
        if (!isSpread) {
            checkRecordPermission();
        } else {
            deleteRecord();
        }
    }

    /**
     * 播放录音
     */
    private void playRecord() {
        try {
            // A tap while playing releases the player and stops the playback view, which makes
            // this method a play/stop toggle.
            if (isPlaying) {
                if (mediaPlayer != null) {
                    isPlaying = false;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                lineWaveVoiceView.stopRecord();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer = new AutoMediaPlayer();
        try {
            // A null audioPath makes the File constructor throw, and the outer catch releases the
            // new player; a missing file returns without playing.
            File file = new File(audioPath);
            if (!file.exists()){
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            // On completion the player releases itself and the field is nulled, so the next tap
            // builds a fresh AutoMediaPlayer.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    lineWaveVoiceView.stopRecord();
                }
            });
            mediaPlayer.start();
            // Set only after start succeeds, so a failing start leaves isPlaying false and goes to
            // the catch.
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
     * 删除录音
     */
    public void deleteRecord() {
        // The file is removed and playback stopped before the close animation runs; that animation
        // sets isSpread to false when it ends.
        deleteLocalAudio();
        closeVoiceViewsAnim();
    }

    /**
     * 停止播放和删除音频文件
     */
    public void stop() {
        // Unlike deleteLocalAudio, this leaves audioPath, recordingTime and the layout as they are
        // and does not notify the listener; a null audioPath throws inside the try and is ignored.
        try {
            if (isPlaying) {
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
        } catch (Exception e) { }
    }


    /**
     * 动态获取录音权限
     */
    private void checkRecordPermission() {
        // When permissions are missing, the request goes to permissionListener, which must be set
        // before the button is tapped.
        if(PermissionManager.hasBasicPermissions(mContext)){
            audioManager.prepare();
        }else{
            permissionListener.requestPermission();
        }
    }

    /**
     * 开始录音时，设置UI
     */
    private void startRecordAnim() {
        // The wave panel fades in over 300 ms while the record row is hidden at once.
        llWave.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        recorderWaveLineView.startAnimation(animation);
        llRecord.setVisibility(View.GONE);
    }

    /**
     * 录音结束，还原UI
     */
    private void stopRecordAnim() {
        // Runs once the final path arrives; the tip becomes INVISIBLE, so it keeps its space, and
        // the playback controls open.
        llWave.setVisibility(View.GONE);
        llRecord.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.INVISIBLE);
        openVoiceViewsAnim();
    }

    private void openVoiceViewsAnim() {
        lineWaveVoiceView.setVisibility(View.VISIBLE);
        // The record button shrinks to 65% and slides 90 dp right while the playback view grows
        // from zero and fades in, both over 400 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 1, 0.65f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 1, 0.65f);
        ObjectAnimator transx = ObjectAnimator.ofFloat(imgStartRecord, "translationX", 0,
                DensityUtils.dip2px(mContext, 90));
        AnimatorSet imgSet = new AnimatorSet();
        imgSet.setInterpolator(new DecelerateInterpolator());
        imgSet.play(scaleX).with(scaleY).with(transx);
        imgSet.setDuration(400);
        imgSet.start();
        ObjectAnimator voiceSX = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 0, 1);
        ObjectAnimator voiceSY = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 0, 1);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 0, 1);
        AnimatorSet voiceSet = new AnimatorSet();
        imgSet.setInterpolator(new DecelerateInterpolator());
        voiceSet.play(voiceSX).with(voiceSY).with(alpha);
        voiceSet.setDuration(400);
        voiceSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = true;
                // The simulated click goes through onClick and its 500 ms debounce, so playback
                // normally starts by itself as soon as the controls are shown.
                lineWaveVoiceView.performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        voiceSet.start();
    }

    private void closeVoiceViewsAnim() {
        // The reverse of openVoiceViewsAnim: the button returns to full size at its original
        // position and the playback view shrinks and fades out.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 0.65f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 0.65f, 1);
        ObjectAnimator transx = ObjectAnimator.ofFloat(imgStartRecord, "translationX",
                DensityUtils.dip2px(mContext, 90), 0);
        AnimatorSet imgSet = new AnimatorSet();
        imgSet.setInterpolator(new DecelerateInterpolator());
        imgSet.play(scaleX).with(scaleY).with(transx);
        imgSet.setDuration(400);
        imgSet.start();
        ObjectAnimator voiceSX = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 1, 0);
        ObjectAnimator voiceSY = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 1, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 1, 0);
        AnimatorSet voiceSet = new AnimatorSet();
        imgSet.setInterpolator(new DecelerateInterpolator());
        voiceSet.play(voiceSX).with(voiceSY).with(alpha);
        voiceSet.setDuration(400);
        voiceSet.start();
        voiceSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = false;
                // INVISIBLE rather than GONE keeps the view's space in the layout for the next
                // reveal.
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
     * Whole seconds of the last kept take, passed to onFinish.
     */
    private long duration;
    private String recordDuration;
    private String audioPath;


    /**
     * Millisecond timestamp taken when a take is kept, used as the MP3 file name.
     */
    private long scoreId;
    /**
     * The length runs from the timer base to now, truncated to seconds: 1500 ms gives 1 and the
     * take is kept, while 900 ms gives 0 and only shows a toast. A kept take resets the timer and
     * starts transcoding, and the layout changes later, when the handler receives the path.
     */
    public void onFinishedRecord(String audioPath) {
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        duration = recordingTime/1000;
        if (duration >= 1) {
            recordDuration = timer.getText().toString();
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            scoreId = System.currentTimeMillis();
            transcodeToMp3(audioPath);
        } else {
            CustomToast.showBlackToast(mContext.getString(R.string.time_too_short));
            recordingTime = 0;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            resetRecordView();
        }
    }

    /**
     * Used for too-short takes: hides the wave panel and fades the record row back in over 400 ms
     * without opening the playback controls.
     */
    private void resetRecordView() {
        llWave.setVisibility(View.GONE);
        llRecord.setVisibility(View.VISIBLE);

        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(400);
        llRecord.startAnimation(animation);
    }

    /**
     * Like stopRecording, but the take is discarded without onFinishedRecord; the timer is reset
     * even when nothing was recording, and the layout is left as it is.
     */
    public void onCancel() {
        if (isRecording) {
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
        }
        isRecording = false;
        recordingTime = 0;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
    }

    public void play() {
        playRecord();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping first may start transcoding; stop() then halts playback and deletes the file at
        // audioPath, and clearing the handler drops pending volume updates and any other queued
        // messages.
        stopRecording();
        stop();
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String path) {
        audioPath = path;
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        // Clearing isRecording first turns repeat calls from the wave tap, the 00:59 tick and
        // detach into no-ops; the recorder is released and the volume loop cancelled before the
        // recorder's current path goes to onFinishedRecord.
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            onFinishedRecord(audioManager.getmCurrentPath());
        }
    }

    /**
     * Discards a take in progress and restores the record row without animation; when not
     * recording it does nothing, so a shown clip stays.
     */
    public void reset() {
        if(isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            recordingTime = 0;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            llWave.setVisibility(View.GONE);
            llRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Covers both states: while recording it does what reset does, and otherwise a shown clip is
     * deleted and the controls snap back through resetViews.
     */
    public void allReset() {
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            recordingTime = 0;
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
     * Reaches the same end state as closeVoiceViewsAnim, but the 5 ms durations make the change
     * almost immediate.
     */
    private void resetViews() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 0.65f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 0.65f, 1);
        ObjectAnimator transx = ObjectAnimator.ofFloat(imgStartRecord, "translationX",
                DensityUtils.dip2px(mContext, 90), 0);
        AnimatorSet imgSet = new AnimatorSet();
        imgSet.play(scaleX).with(scaleY).with(transx);
        imgSet.setDuration(5);
        imgSet.start();
        ObjectAnimator voiceSX = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 1, 0);
        ObjectAnimator voiceSY = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 1, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 1, 0);
        AnimatorSet voiceSet = new AnimatorSet();
        voiceSet.play(voiceSX).with(voiceSY).with(alpha);
        voiceSet.setDuration(5);
        voiceSet.start();
        voiceSet.addListener(new Animator.AnimatorListener() {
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
     * Stops playback before deleting, then empties audioPath so a later playRecord finds no file.
     * If audioPath is null, the File constructor throws, the catch logs it and onDelete is not
     * called.
     */
    private void deleteLocalAudio() {
        try {
            if (isPlaying) {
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
            recordingTime = 0;
            if (onRecordListener != null) {
                onRecordListener.onDelete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * MSG_UPDATE_VIEW repeats while recording; MSG_TRANSCODE_FINISHED carries the final path in
     * obj.
     */
    private static final int MSG_UPDATE_VIEW = 1;
    private static final int MSG_TRANSCODE_FINISHED = 2;
    @Override
    public void prepared() {

        isRecording = true;
        startRecordAnim();
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        if (null != onRecordListener) {
            onRecordListener.onStartRecord();
        }
        recorderWaveLineView.startAnim();
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    @Override
    public void prepareFailed() {
        // The layout needs no restoring because only prepared() runs startRecordAnim.
        isRecording = false;
        audioManager.release();
    }

    /**
     * The no-arg Handler binds to the looper of the thread that creates this view, so
     * transcodeSuccess calls from the worker thread run their UI changes there.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_VIEW:
                    // Levels above 20 are raised by 65 before display, so 25 shows as 90 and the
                    // capped 40 as 105; anything quieter draws a flat 30.
                    if (doublecalculateVolume(audioManager.getVolumeData()) > 20) {
                        recorderWaveLineView.setVolume(doublecalculateVolume(audioManager.getVolumeData()) + 65);
                    } else {
                        recorderWaveLineView.setVolume(30);
                    }
                    // Reschedules itself every 50 ms; only the removeMessages calls in the stop,
                    // cancel and reset paths end the loop.
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW,50);
                    break;
                case MSG_TRANSCODE_FINISHED:
                    // The path is the MP3, or the original WAV when transcoding was skipped or
                    // failed, and becomes the clip that playRecord opens.
                    audioPath = (String) msg.obj;
                    stopRecordAnim();
                    if (null != onRecordListener) {
                        onRecordListener.onFinish(duration, audioPath);
                    }
                    break;
            }
        }
    };

    /**
     * Reads the buffer as little-endian 16-bit values and folds those at or above 32768 back down,
     * so 65535 becomes 0 and 32768 becomes 32767. It then converts the scaled sum to decibels,
     * capped at 40.
     */
    private int doublecalculateVolume(byte[] buffer){
        if(buffer == null || buffer.length == 0) return 0;
        double ret = 0;
        try {
            double sum = 0;
            for(int i = 0; i < buffer.length; i += 2) {
                int newVal = ((buffer[i] & 0xFF) | (buffer[i + 1] & 0xFF) << 8);
                if(newVal >= 32768) newVal = 65535 - newVal;
                sum += Math.abs(newVal);
            }
            // The sum is divided by the byte count, then by 2, plus 1, so silence gives log10(1) =
            // 0. For bytes 10 00 20 00: samples 16 and 32, sum 48, 48/4/2+1 = 7, 10·log10(7) ≈
            // 8.45, returned as 8.
            ret = sum / buffer.length / 2 + 1;
            ret = 10 * Math.log10(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret > 40 ? 40 : (int) ret;
    }

    /**
     * Empty, missing or tiny inputs (under 45 bytes) skip conversion and report the input path
     * unchanged, so the handler receives a result on each path through this method.
     */
    private void transcodeToMp3(final String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            transcodeSuccess(audioPath);
            return;
        }
        try {
            File audioFile = new File(audioPath);
            if(!audioFile.exists()) {
                transcodeSuccess(audioPath);
                return;
            }
            if(audioFile.length() < 45) {
                transcodeSuccess(audioPath);
                return;
            }
        } catch (Exception e) {
            transcodeSuccess(audioPath);
            return;
        }

        // The conversion runs on its own thread, and each exit reports back through
        // transcodeSuccess.
        new Thread(new Runnable() {

            @Override
            public void run() {
                String mp3Dir = AppConfiguration.cacheDir + "/mp3";
                File file = new File(mp3Dir);
                if (!file.exists()) {
                    file.mkdir();
                }
                // The file is named by scoreId; a file already there with that name is deleted
                // before conversion.
                String mp3Path = mp3Dir + File.separator + scoreId + ".mp3";
                File mp3File = new File(mp3Path);
                if (!mp3File.exists()) {
                    try {
                        mp3File.createNewFile();
                    } catch (Exception e) {
                        transcodeSuccess(audioPath);
                        return;
                    }
                } else {
                    try {
                        mp3File.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CompressUtil.getInstance().convertToMp3(audioPath, mp3Path);
                // Output over 10 bytes counts as success: the WAV is deleted and the MP3 path
                // reported; otherwise the near-empty MP3 is removed and the WAV path kept.
                if (mp3File.length() > 10) {
                    File audioFile = new File(audioPath);
                    if (audioFile.exists()) {
                        audioFile.delete();
                    }
                    transcodeSuccess(mp3Path);
                } else {
                    mp3File.delete();
                    transcodeSuccess(audioPath);
                }
            }
        }).start();
    }

    /**
     * Reports every outcome, converted or not, by posting the path to the handler's thread as
     * MSG_TRANSCODE_FINISHED.
     */
    private void transcodeSuccess(String path) {
        Message message = handler.obtainMessage();
        message.what = MSG_TRANSCODE_FINISHED;
        message.obj = path;
        handler.sendMessage(message);
    }

    /**
     * onFinish receives whole seconds, not milliseconds, plus the final path; onDelete fires after
     * a clip is removed; onStartRecord fires from prepared().
     */
    public interface onRecordListener {
        void onFinish(long recordingTime, String path);
        void onDelete();
        void onStartRecord();
    }

}
