/*
 * Records a short voice reply, converts it to MP3, and lets the user replay or delete it. A
 * record-button click checks permissions and asks the FeedWAVAudioRecordManager to prepare. Its
 * prepared() callback starts the chronometer, the wave animation and a 50 ms volume poll on the
 * handler. Stopping, by a wave tap, the 30-second mark or detach, measures the duration and then
 * either rejects a clip under one second or transcodes it on a worker thread. The result returns
 * through MSG_TRANSCODE_FINISHED, which opens the fan-shaped playback view and reports onFinish;
 * isRecording, isSpread and isPlaying decide what each tap does.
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

public class FeedAudioReplyLayout extends LinearLayout implements View.OnClickListener, FeedWAVAudioRecordManager.onPrepareListener {
    private static final int MSG_UPDATE_VIEW = 1;
    private static final int MSG_TRANSCODE_FINISHED = 2;
    private Context mContext;
    private ImageView imgStartRecord;
    private LinearLayout llWave, llRecord;
    private TextView tvTip;
    private LineWaveRecordView recorderWaveLineView;
    private String recordDuration;//录音时长
    private Chronometer timer;
    private FeedWAVAudioRecordManager audioManager;
    private boolean isSpread;//扇形是否展开
    private LineWaveVoiceView lineWaveVoiceView;//扇形声音控件
    private MediaPlayer mediaPlayer;
    private boolean isPlaying = false;
    private onRecordListener onRecordListener;
    /**
     * Elapsed milliseconds from the chronometer base to the stop; cleared to 0 on cancel, reset,
     * delete or a too-short clip.
     */
    private long recordingTime = 0;
    /**
     * Path of the finished clip: the MP3 when conversion wrote more than 10 bytes, otherwise the
     * WAV; deleteLocalAudio sets it to an empty string.
     */
    private String audioPath;
    /**
     * True from prepared() until stopRecording, reset, allReset, onCancel or prepareFailed; those
     * methods check it, so a second call does not release the recorder again.
     */
    private boolean isRecording = false;
    private PermissionListener permissionListener;
    /**
     * Wall-clock milliseconds taken when a kept clip stops, used as the MP3 file name.
     */
    private long scoreId;
    /**
     * Whole seconds, truncated: 1500 ms gives 1.
     */
    private long duration;//音频时长
    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created the view; transcodeSuccess relies on this to bring the worker thread's result back
     * before views are touched.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Transcoding is done: store the final path, collapse the wave row, open the
                // playback fan, then report the seconds and the path.
                case MSG_TRANSCODE_FINISHED:
                    audioPath = (String) msg.obj;
                    stopRecordAnim();
                    if (onRecordListener != null) {
                        onRecordListener.onFinish(duration, audioPath);
                    }
                    break;
                case MSG_UPDATE_VIEW:
                    // Volume above 20 is lifted by 65 so speech fills the wave, e.g. 30 is drawn
                    // as 95; quieter input is drawn at a flat 30.
                    if (doublecalculateVolume(audioManager.getVolumeData()) > 20) {
                        recorderWaveLineView.setVolume(doublecalculateVolume(audioManager.getVolumeData()) + 65);
                    } else {
                        recorderWaveLineView.setVolume(30);
                    }

                    // Self-rescheduling poll every 50 ms; it only stops when stopRecording, reset,
                    // allReset, onCancel or detach remove MSG_UPDATE_VIEW.
                    handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 50);
                    break;
            }

        }
    };


    public FeedAudioReplyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public FeedAudioReplyLayout(Context context) {
        this(context, null);
    }

    public FeedAudioReplyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Recordings go to the wav folder under the app cache, and the manager reports back through
     * prepared() and prepareFailed().
     */
    private void init() {
        String path = AppConfiguration.cacheDir + "/wav";
        audioManager = new FeedWAVAudioRecordManager(path);
        audioManager.setmPrepareListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recorderWaveLineView = findViewById(R.id.wave_view);
        recorderWaveLineView.setOnClickListener(this);
        lineWaveVoiceView = findViewById(R.id.line_voice_view);
        lineWaveVoiceView.setOnClickListener(this);
        tvTip = findViewById(R.id.tv_tip);
        llRecord = findViewById(R.id.ll_record);
        llWave = findViewById(R.id.ll_wave);
        timer = findViewById(R.id.timer);
        imgStartRecord = findViewById(R.id.btn_record);
        imgStartRecord.setOnClickListener(this);
        // Layout previews stop here, so the tick listener is installed only at runtime.
        if (isInEditMode()) {
            return;
        }
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Caps a recording at 30 seconds: the tick that shows 00:30 ends it through the
                // normal stop path.
                if ("00:30".equals(chronometer.getText().toString())) {
                    if (isRecording) {
                        stopRecording();
                    }
                }
            }
        });
    }
   public void setOnRecordListener(FeedAudioReplyLayout.onRecordListener listener){
        this.onRecordListener = listener;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    @Override
    public void onClick(View view) {
        // The record button and the playback fan ignore taps closer together than 200 ms and 500
        // ms; a tap on the recording wave stops at once.
        switch (view.getId()) {
            case R.id.btn_record:
                if (!ClickCheckUtils.isFastClick(200)) {
                    clickRecorder();
                }
                break;
            case R.id.wave_view:
                stopRecording();
                break;
            case R.id.line_voice_view:
                if (!ClickCheckUtils.isFastClick(500)) {
                    playRecord();
                }
                break;

        }
    }

    /**
     * Reached from onClick after the 200 ms tap check; a direct call skips that check.
     */
    public void clickRecorder() {
        //未展开点击录音，已展开点击删除录音
        if (!isSpread) {
            checkRecordPermission();
        } else {
            deleteRecord();
        }
    }

    /**
     * Toggle: a call while playing stops and frees the player and returns; otherwise a new player
     * is prepared synchronously from audioPath and started.
     */
    private void playRecord() {
        try {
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
            File file = new File(audioPath);
            // Returns without playing when the clip file no longer exists.
            if (!file.exists()) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            // On natural completion the player is freed and the fan animation stopped, so the next
            // tap builds a fresh player.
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
                    lineWaveVoiceView.stopRecord();
                }
            });
            mediaPlayer.start();
            // isPlaying is set only after start succeeds, so a failed prepare leaves the next tap
            // in the start branch.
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
     * Removes the clip file and notifies the listener, then collapses the fan back behind the
     * record button.
     */
    public void deleteRecord(){
        deleteLocalAudio();
        closeVoiceViewsAnim();
    }

    /**
     * Stops playback only; a recording in progress is left running.
     */
    public void stop(){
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
        } catch (Exception e) {
        }
    }

    /**
     * With permissions, recording continues asynchronously through prepared(); otherwise the
     * host's permissionListener asks for them, so it must be set before the first record tap.
     */
    private void checkRecordPermission() {
        if (PermissionManager.hasBasicPermissions(mContext)) {
            audioManager.prepare();
        } else {
            permissionListener.requestPermission();
        }
    }

    /**
     * Fades the wave in over 300 ms and swaps the record row for the wave row.
     */
    private void startRecordAnim(){
        llWave.setVisibility(View.VISIBLE);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(300);
        recorderWaveLineView.startAnimation(alpha);
        llRecord.setVisibility(View.GONE);
    }

    /**
     * Shows the record row again, hides the tip and spreads the playback fan.
     */
    private void stopRecordAnim(){
        llWave.setVisibility(View.GONE);
        llRecord.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.INVISIBLE);
        openVoiceViewsAnim();
    }

    /**
     * Runs two 400 ms animations together: the record button shrinks to 65% and slides 90 dp right
     * while the fan grows from zero size and fades in.
     */
    private void openVoiceViewsAnim() {
        //开启扇形的动画效果
        lineWaveVoiceView.setVisibility(VISIBLE);
        //录音按钮缩小并向右移动
        ObjectAnimator imgStartScaleX = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 1f, 0.65f);
        ObjectAnimator imgStartScaleY = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 1f, 0.65f);
        ObjectAnimator imgStartTransitionX = ObjectAnimator.ofFloat(imgStartRecord, "translationX", 0, DensityUtils.dip2px(mContext, 90));
        AnimatorSet startChangeSet = new AnimatorSet();
        startChangeSet.setInterpolator(new DecelerateInterpolator());
        startChangeSet.play(imgStartScaleX).with(imgStartScaleY).with(imgStartTransitionX);
        startChangeSet.setDuration(400);
        startChangeSet.start();

        ObjectAnimator imgStartScaleX1 = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 0, 1f);
        ObjectAnimator imgStartScaleY1 = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 0, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 0, 1f);
        AnimatorSet playChangeSet = new AnimatorSet();
        startChangeSet.setInterpolator(new DecelerateInterpolator());
        playChangeSet.play(imgStartScaleX1).with(imgStartScaleY1).with(alpha);
        playChangeSet.setDuration(400);
        playChangeSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = true;
                lineWaveVoiceView.performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        playChangeSet.start();
    }
    /**
     * Reverses openVoiceViewsAnim over 400 ms; isSpread clears and the fan hides only when its
     * animation ends, so a record tap during the collapse still goes to delete.
     */
    private void closeVoiceViewsAnim(){
        ObjectAnimator imgStartScaleX = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 0.65f, 1f);
        ObjectAnimator imgStartScaleY = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 0.65f, 1f);
        ObjectAnimator imgStartTransitionX = ObjectAnimator.ofFloat(imgStartRecord, "translationX", DensityUtils.dip2px(mContext, 90), 0);
        AnimatorSet startChangeSet = new AnimatorSet();
        startChangeSet.setInterpolator(new DecelerateInterpolator());
        startChangeSet.play(imgStartScaleX).with(imgStartScaleY).with(imgStartTransitionX);
        startChangeSet.setDuration(400);
        startChangeSet.start();
        ObjectAnimator imgStartScaleX1 = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 1f, 0);
        ObjectAnimator imgStartScaleY1 = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 1f, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 1f, 0);
        AnimatorSet playChangeSet = new AnimatorSet();
        startChangeSet.setInterpolator(new DecelerateInterpolator());
        playChangeSet.play(imgStartScaleX1).with(imgStartScaleY1).with(alpha);
        playChangeSet.setDuration(400);
        playChangeSet.start();
        playChangeSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = false;
                lineWaveVoiceView.setVisibility(INVISIBLE);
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
     * Time is measured from the chronometer base set in prepared(): 999 ms truncates to 0 seconds
     * and is rejected with a toast, 1500 ms gives 1 second and is transcoded.
     */
    public void onFinishedRecord(final String filePath){
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        duration = recordingTime / 1000;
        if (duration >= 1) {
            recordDuration = timer.getText().toString();
            timer.stop();
            // Resetting the base makes the stopped chronometer read 00:00 for the next recording.
            timer.setBase(SystemClock.elapsedRealtime());
            scoreId = System.currentTimeMillis();
            transcodeToMp3(filePath);

        } else {
            CustomToast.showBlackToast(mContext.getString(R.string.time_too_short));
            recordingTime = 0;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());

            resetRecordView();
        }
    }

    /**
     * Returns to the record row with a 400 ms fade; the fan stays closed because no clip was kept.
     */
    private void resetRecordView() {
        llWave.setVisibility(GONE);
        llRecord.setVisibility(VISIBLE);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(400);
        llRecord.startAnimation(alpha);
    }

    /**
     * Discards a recording without transcoding or callbacks; the timer is reset even when nothing
     * was recording, and the views are not switched back.
     */
    public void onCancel(){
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
    public void play(){
        playRecord();
    }

    /**
     * Stops any recording, which still passes through onFinishedRecord, stops playback, then drops
     * pending handler messages including the volume poll.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopRecording();
        stop();
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public String getAudioPath(){
        return audioPath;
    }

    public void setAudioPath(String audioPath){
        this.audioPath = audioPath;
    }

    /**
     * The flag is cleared first, so if the wave tap and the 30-second tick both arrive only one
     * stops; the recorder is released before its current path is read and handed on.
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
     * Abandons an active recording and restores the record row without animation; a finished clip
     * and an open fan are left as they are.
     */
    public void reset(){
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            recordingTime = 0;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            llWave.setVisibility(GONE);
            llRecord.setVisibility(VISIBLE);
        }
    }
    /**
     * Like reset while recording; otherwise, if a clip is shown, deletes it and collapses the fan
     * almost at once.
     */
    public void allReset(){
        if (isRecording) {
            isRecording = false;
            recorderWaveLineView.stopAnim();
            audioManager.release();
            handler.removeMessages(MSG_UPDATE_VIEW);
            recordingTime = 0;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            llWave.setVisibility(GONE);
            llRecord.setVisibility(VISIBLE);
        } else if (isSpread) {
            deleteLocalAudio();
            resetViews();
        }
    }

    /**
     * Same end state as closeVoiceViewsAnim, but with 5 ms animations for a near-instant reset.
     */
    private void resetViews() {
        ObjectAnimator imgStartScaleX = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 0.65f, 1f);
        ObjectAnimator imgStartScaleY = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 0.65f, 1f);
        ObjectAnimator imgStartTransitionX = ObjectAnimator.ofFloat(imgStartRecord, "translationX", DensityUtils.dip2px(mContext, 90), 0);
        AnimatorSet startChangeSet = new AnimatorSet();
        startChangeSet.play(imgStartScaleX).with(imgStartScaleY).with(imgStartTransitionX);
        startChangeSet.setDuration(5);
        startChangeSet.start();

        ObjectAnimator imgStartScaleX1 = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 1f, 0);
        ObjectAnimator imgStartScaleY1 = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 1f, 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 1f, 0);
        AnimatorSet playChangeSet = new AnimatorSet();
        playChangeSet.play(imgStartScaleX1).with(imgStartScaleY1).with(alpha);
        playChangeSet.setDuration(5);
        playChangeSet.start();

        playChangeSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = false;
                lineWaveVoiceView.setVisibility(INVISIBLE);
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
     * Stops playback before deleting the file, clears audioPath and recordingTime, then reports
     * onDelete; any exception is printed and swallowed.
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
     * Recorder is ready: the chronometer base is set to now, which onFinishedRecord later
     * subtracts from, and the first volume poll is sent immediately.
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

    /**
     * onStartRecord comes from prepared(), onFinish after transcoding with whole seconds and the
     * final MP3 or WAV path, and onDelete from deleteLocalAudio.
     */
    public interface onRecordListener {
        void onDelete();
        void onStartRecord();
        void onFinish(long duration, String audioPath);
    }


    /**
     * Average loudness of 16-bit little-endian PCM on a 0–40 scale. Each two bytes form one
     * sample, and values of 32768 and up are folded by 0xFFFF - value into a magnitude. Example: 4
     * bytes holding two samples of 4096 give sum 8192, amplitude 8192 / 4 / 2 = 1024, and 10 *
     * log10(1025) ≈ 30.1, returned as 30.
     */
    private int doublecalculateVolume(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return 0;
        }
        double dB = 0;
        try {
            double sum = 0;
            for (int i = 0; i < buffer.length; i += 2) {
                // 小端存储
                int value = ((buffer[i] & 0xFF)) | (buffer[i + 1] & 0xFF) << 8;
                if (value >= (0x1 << 15)) {
                    value = (0xFFFF) - value;
                }
                sum += Math.abs(value);
            }
            double amplitude = sum / buffer.length / 2;
            dB = 10 * Math.log10(1 + amplitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Capped at 40, so the wave view is given at most 40 + 65.
        if (dB > 40) {
            dB = 40;
        }
        return (int) dB;
    }

    /**
     * Clips with no path, no file, under 45 bytes, or whose file check throws are reported
     * unchanged as the WAV path; all others are converted on a new thread.
     */
    private void transcodeToMp3(final String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            transcodeSuccess(filePath);
            return;
        }
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                transcodeSuccess(filePath);
                return;
            }
            if (file.length() < 45) {//文件过小，没有可转换的音频数据
                transcodeSuccess(filePath);
                return;
            }
        } catch (Exception e) {
            transcodeSuccess(filePath);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Output goes to the mp3 folder in the cache, named by scoreId, so each kept
                // recording writes a separate file.
                String mp3Path = AppConfiguration.cacheDir + "/mp3";
                File folder = new File(mp3Path);
                if (!folder.exists()) {
                    folder.mkdir();
                }
                mp3Path += File.separator + scoreId + ".mp3";
                File mp3 = new File(mp3Path);
                if (!mp3.exists()) {
                    try {
                        mp3.createNewFile();
                    } catch (Exception e) {
                        transcodeSuccess(filePath);
                        return;
                    }
                } else {
                    try {
                        mp3.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CompressUtil.getInstance().convertToMp3(filePath, mp3Path);
                // More than 10 bytes of output counts as success: the WAV is deleted and the MP3
                // path reported; otherwise the MP3 is removed and the WAV path reported.
                if (mp3.length() > 10) {
                    File fileWav = new File(filePath);
                    if (fileWav.exists()) {
                        fileWav.delete();
                    }
                    transcodeSuccess(mp3Path);
                } else {
                    mp3.delete();//转化失败，mp3文件删除
                    //转换失败返回wav格式音频
                    transcodeSuccess(filePath);
                }
            }
        }).start();
    }

    /**
     * Called from both the worker thread and the UI thread; posting through handler delivers
     * MSG_TRANSCODE_FINISHED on the handler's thread either way.
     */
    private void transcodeSuccess(String path) {
        Message msg = handler.obtainMessage();
        msg.what = MSG_TRANSCODE_FINISHED;
        msg.obj = path;
        handler.sendMessage(msg);
    }
}
