/*
 * A compact voice-note widget. Tapping the record button checks the microphone permission and asks
 * the WAV record manager to prepare; its prepared() callback starts the button wave animation and
 * a chronometer, and recording stops on a second tap or when the chronometer shows 00:30. On stop,
 * the elapsed seconds are measured: a take under one second is dropped, otherwise the WAV is
 * converted to MP3 on a worker thread and the resulting path is posted back through the handler.
 * The handler stores the path, spreads the wave bar and send button with animations, and playback
 * then starts. The isRecording, isSpread and isPlaying flags decide what each tap does.
 */
package com.evredor.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.lameonandroid.CompressUtil;
import com.evredor.R;
import com.evredor.common.AppConfiguration;
import com.evredor.utils.AppManager;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.wavrecord.FeedWAVAudioRecordManager;
import com.evredor.view.uilalertview.AlertDialog;

import java.io.File;

/**
 * 迷你的语音录制控件
 */
public class MiniAudioRecordLayout extends LinearLayout implements View.OnClickListener, FeedWAVAudioRecordManager.onPrepareListener {


    /**
     * Subdirectory under AppConfiguration.cacheDir: WAV takes go into DIR_STORAGE/wav and
     * converted files into DIR_STORAGE/mp3.
     */
    public static final String DIR_STORAGE = "mini";

    /**
     * Animation lengths in milliseconds. The 5 ms value lets reset() collapse the views almost at
     * once; the 400 ms value is used when the user opens or deletes a clip.
     */
    private static final int RESET_SPREAD_DURATION = 5;
    private static final int DEFAULT_SPREAD_DURATION = 400;
    /**
     * Distance in dp that the record button slides left and the send button slides right while
     * spread. It is turned into pixels with DensityUtils.dip2px on each animation.
     */
    private static final float TRANS_X_DP = 120;
    /**
     * While spread, both buttons shrink to 60% of their size, and the close animation scales them
     * back from this value to 1.
     */
    private static final float SCALE_FACTOR = 0.6f;

    //语音条形View
    private LineWaveVoiceView lineWaveVoiceView;


    //点击录音的按钮
    private RippleImageView imgStartRecord;

    //发送音频的按钮
    private ImageView imgSend;

    //计时器
    private Chronometer timer;
    //录制的时长（秒）
    private long duration;

    /**
     * Records into cacheDir/mini/wav and reports back through prepared() or prepareFailed(), which
     * this view implements.
     */
    private FeedWAVAudioRecordManager audioManager;

    // 录音文件
    private String audioPath;


    //改良版的MediaPlayer
    private MediaPlayer mediaPlayer;

    //是否正在播放
    private boolean isPlaying = false;

    /**
     * Set only in prepared(). Cleared by stopRecording, onCancel, prepareFailed and reset.
     */
    private boolean isRecording = false;

    private onRecordListener onRecordListener;

    private Context mContext;

    private LinearLayout llRecord;

    /**
     * Millisecond timestamp taken when a take is accepted. It names the MP3 file, so each accepted
     * take gets its own output name.
     */
    private long scoreId;

    /**
     * Becomes true when the open animation ends and false when the close animation ends. While
     * true, the record button deletes the clip instead of recording.
     */
    private boolean isSpread;

    public MiniAudioRecordLayout(Context context) {
        this(context, null);
    }


    public MiniAudioRecordLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }


    public MiniAudioRecordLayout(Context context, AttributeSet attr, int defStyleAtt) {
        super(context, attr, defStyleAtt);
        mContext = context;

        // The record manager exists before the child views are looked up in onFinishInflate.
        init();
    }

    private void init() {
        audioManager = new FeedWAVAudioRecordManager(AppConfiguration.cacheDir + File.separator + DIR_STORAGE + "/wav");
        audioManager.setmPrepareListener(this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        lineWaveVoiceView = (LineWaveVoiceView) findViewById(R.id.line_voice_view);
        lineWaveVoiceView.setOnClickListener(this);
        llRecord = (LinearLayout) findViewById(R.id.ll_record);

        timer = (Chronometer) findViewById(R.id.timer);

        imgStartRecord = (RippleImageView) findViewById(R.id.btn_record);
        imgStartRecord.setOnClickListener(this);

        imgSend = (ImageView) findViewById(R.id.btn_send);
        imgSend.setOnClickListener(this);

        // Layout-editor previews stop here, so the tick listener is only attached at runtime.
        if (isInEditMode()) {
            return;
        }

        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer timer) {
                String text = timer.getText().toString();
                // Caps a take at 30 seconds by matching the chronometer's displayed text. The
                // isRecording check keeps ticks after a stop from running stopRecording again.
                if ("00:30".equals(text) && isRecording) {
                    stopRecording();
                }
            }
        });

    }

    public void setOnRecordListener(onRecordListener listener) {
        onRecordListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //点击语音频率控件
            case R.id.line_voice_view:

                // Taps that isFastClick reports within its 500 ms window are ignored, so a double
                // tap does not start and stop playback at once.
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }

                //播放录音
                playRecord();
                break;

            //点击开始录音的按钮
            case R.id.btn_record:

                if (ClickCheckUtils.isFastClick(200)) {
                    return;
                }

                // The record button has three meanings: while spread it deletes the clip and
                // collapses the views; otherwise a tap stops an active take or starts the
                // permission check that leads to recording.
                if (!isSpread) {

                    if (isRecording) {
                        stopRecording();
                    } else {
                        checkRecordPermission();
                    }

                } else {
                    deleteRecord();
                }

                break;

            //点击发送音频的按钮
            case R.id.btn_send:

                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }

                if (onRecordListener != null) {
                    onRecordListener.onSend();
                }
                break;
        }
    }


    /**
     * Playback works as a toggle. If a clip is playing, the player is stopped, released and
     * nulled, and the wave animation ends. Otherwise a new player is built for audioPath and
     * started.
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

            // A null audioPath makes new File throw NullPointerException, which the catch below
            // handles. A path that does not exist returns without playing.
            File file = new File(audioPath);
            if (!file.exists()) {
                return;
            }

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioPath);
            // prepare() is synchronous and must finish before start(). A bad data source throws
            // here and skips start.
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On natural completion the listener is told first. Then the player is
                    // released and nulled, so the next tap creates a fresh one.
                    if (onRecordListener != null) {
                        onRecordListener.onCompletion();
                    }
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
            // The flag is set only after start() returns, so an exception above leaves isPlaying
            // false.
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
        // The file is removed and onDelete is fired before the 400 ms collapse starts. isSpread
        // turns false only when that animation ends.
        deleteLocalAudio();
        closeVoiceViewsAnim(DEFAULT_SPREAD_DURATION);
    }


    /**
     * Stops any playback and deletes the file at audioPath. Unlike deleteLocalAudio, it keeps
     * audioPath and does not notify the listener. Exceptions, such as a null path, are swallowed.
     */
    public void stop() {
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

        } catch (Exception e) {
        }

    }


    /**
     * Without microphone permission, a dialog is shown on the current activity and nothing is
     * prepared. With permission, prepare() is called, and success arrives later through
     * prepared().
     */
    private void checkRecordPermission() {

        //判断麦克风录音权限
        if (!PermissionManager.hasMicroPhonePermission(mContext)) {
            try {
                AppManager.getAppManager();
                Activity activity = AppManager.currentActivity();
                if (activity != null) {
                    // The message is need_xx_permision formatted with speaker_permision. The OK
                    // button's own handler does nothing.
                    new AlertDialog(activity).builder().setMsg(String.format(activity.getString(R.string.need_xx_permision),
                            activity.getString(R.string.speaker_permision)))
                            .setNegativeButton(activity.getString(R.string.OK), new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        audioManager.prepare();
    }


    private void startRecordAnim() {
        imgStartRecord.startWaveAnimation();
    }


    private void stopRecordAnim() {
        imgStartRecord.stopWaveAnimation();
    }


    /**
     * 语音变换频率条的展开动画，带移动动画
     *
     * @param spreadDuration 动画时间
     */
    private void openVoiceViewsAnim(int spreadDuration) {

        lineWaveVoiceView.setVisibility(View.VISIBLE);

        ObjectAnimator startScaleXAnim = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", 1f, SCALE_FACTOR);
        ObjectAnimator startScaleYAnim = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", 1f, SCALE_FACTOR);
        ObjectAnimator startTransAnim = ObjectAnimator.ofFloat(imgStartRecord, "translationX", 0f,
                DensityUtils.dip2px(mContext, -TRANS_X_DP));

        AnimatorSet startAnimators = new AnimatorSet();
        startAnimators.setInterpolator(new DecelerateInterpolator());
        startAnimators.play(startScaleXAnim)
                .with(startScaleYAnim)
                .with(startTransAnim);
        startAnimators.setDuration(spreadDuration);
        startAnimators.start();

        ObjectAnimator txtScaleXAnim = ObjectAnimator.ofFloat(imgSend, "scaleX", 1f, SCALE_FACTOR);
        ObjectAnimator txtScaleYAnim = ObjectAnimator.ofFloat(imgSend, "scaleY", 1f, SCALE_FACTOR);
        ObjectAnimator txtTransAnim = ObjectAnimator.ofFloat(imgSend, "alpha", 0, 1);
        ObjectAnimator txtTransAnim2 = ObjectAnimator.ofFloat(imgSend, "translationX", 0f,
                DensityUtils.dip2px(mContext, TRANS_X_DP));

        AnimatorSet txtAnimators = new AnimatorSet();
        txtAnimators.setInterpolator(new DecelerateInterpolator());
        txtAnimators.play(txtScaleXAnim)
                .with(txtScaleYAnim)
                .with(txtTransAnim2)
                .with(txtTransAnim);
        txtAnimators.setDuration(spreadDuration);
        txtAnimators.start();

        ObjectAnimator waveTransXAnim = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 0, 1);
        ObjectAnimator waveTransYAnim = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 0, 1);
        ObjectAnimator waveAlphaAnim = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 0, 1);

        AnimatorSet waveAnimators = new AnimatorSet();
        waveAnimators.setInterpolator(new DecelerateInterpolator());
        waveAnimators.play(waveTransXAnim)
                .with(waveTransYAnim)
                .with(waveAlphaAnim);
        waveAnimators.setDuration(spreadDuration);
        waveAnimators.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isSpread = true;
                // The wave bar animation starts even if playRecord then returns early because the
                // file is missing. When playback does start, playRecord starts the wave bar again.
                lineWaveVoiceView.startRecord();
                playRecord();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        waveAnimators.start();


    }


    /**
     * 语音变换频率条的收缩动画，带移动动画
     *
     * @param spreadDuration 动画时间
     */
    private void closeVoiceViewsAnim(int spreadDuration) {

        ObjectAnimator startScaleXAnim = ObjectAnimator.ofFloat(imgStartRecord, "scaleX", SCALE_FACTOR, 1);
        ObjectAnimator startScaleYAnim = ObjectAnimator.ofFloat(imgStartRecord, "scaleY", SCALE_FACTOR, 1);
        ObjectAnimator startTransAnim = ObjectAnimator.ofFloat(imgStartRecord, "translationX", -DensityUtils.dip2px
                (mContext, TRANS_X_DP), 0f);

        AnimatorSet startAnimators = new AnimatorSet();
        startAnimators.setInterpolator(new DecelerateInterpolator());
        startAnimators.play(startScaleXAnim)
                .with(startScaleYAnim)
                .with(startTransAnim);
        startAnimators.setDuration(spreadDuration);
        startAnimators.start();

        ObjectAnimator txtScaleXAnim = ObjectAnimator.ofFloat(imgSend, "scaleX", SCALE_FACTOR, 1);
        ObjectAnimator txtScaleYAnim = ObjectAnimator.ofFloat(imgSend, "scaleY", SCALE_FACTOR, 1);
        ObjectAnimator txtTransAnim = ObjectAnimator.ofFloat(imgSend, "alpha", 1, 0);
        ObjectAnimator txtTransAnim2 = ObjectAnimator.ofFloat(imgSend, "translationX", DensityUtils.dip2px(mContext,
                TRANS_X_DP), 0f);

        AnimatorSet txtAnimators = new AnimatorSet();
        txtAnimators.setInterpolator(new DecelerateInterpolator());
        txtAnimators.play(txtScaleXAnim)
                .with(txtScaleYAnim)
                .with(txtTransAnim2)
                .with(txtTransAnim);
        txtAnimators.setDuration(spreadDuration);
        txtAnimators.start();

        ObjectAnimator waveTransXAnim = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleX", 1, 0);
        ObjectAnimator waveTransYAnim = ObjectAnimator.ofFloat(lineWaveVoiceView, "scaleY", 1, 0);
        ObjectAnimator waveAlphaAnim = ObjectAnimator.ofFloat(lineWaveVoiceView, "alpha", 1, 0);

        AnimatorSet waveAnimators = new AnimatorSet();
        waveAnimators.setInterpolator(new DecelerateInterpolator());
        waveAnimators.play(waveTransXAnim)
                .with(waveTransYAnim)
                .with(waveAlphaAnim);
        waveAnimators.setDuration(spreadDuration);
        waveAnimators.start();
        waveAnimators.addListener(new Animator.AnimatorListener() {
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


    //录音结束
    public void onFinishedRecord(String audioPath) {

        // Whole seconds since the chronometer base set in prepared(). Integer division truncates,
        // so 0.8 s gives 0 and the take is rejected, while 1.9 s gives 1 and is kept.
        duration = (SystemClock.elapsedRealtime() - timer.getBase()) / 1000;

        //录音时长不足1秒，提示时间太短并取消
        if (duration < 1) {
            ImageToast.imgShow(mContext.getString(R.string.time_too_short), R.drawable.toast_erro);
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            // Only the record button animation is stopped here. The views stay collapsed because
            // nothing opened them.
            resetRecordView();

            if (onRecordListener != null) {
                onRecordListener.onCancel();
            }


        } else {
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());

            // Taken here, before the worker thread starts, so the thread reads a fixed name for
            // this take.
            scoreId = System.currentTimeMillis();

            // The result arrives later on the handler. The views open and onFinish fires only
            // then.
            transcodeToMp3(audioPath);
        }
    }


    private void resetRecordView() {
        stopRecordAnim();
    }


    /**
     * Clears the recording flag and resets the chronometer. It does not touch the record manager
     * or the listener.
     */
    public void onCancel() {
        isRecording = false;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
    }

    public void play() {
        playRecord();
    }

    @Override
    protected void onDetachedFromWindow() {

        // Order matters: stopRecording may start a transcode, and stop() then ends playback and
        // deletes the current file. Clearing the handler drops queued results, and a result posted
        // later is ignored because the window token is null after detach.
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
     * Does nothing unless a take is active. The manager is released before its current path is
     * read and handed to onFinishedRecord.
     */
    public void stopRecording() {
        if (isRecording) {

            isRecording = false;

            stopRecordAnim();

            audioManager.release();


            onFinishedRecord(audioManager.getmCurrentPath());
        }

    }


    /**
     * Stops playback, deletes the file and clears audioPath, then fires onDelete. Any exception is
     * only printed, and the listener is then not called.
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
            if (onRecordListener != null) {
                onRecordListener.onDelete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 录音准备完毕, 可以开始录音
    @Override
    public void prepared() {
        isRecording = true;
        startRecordAnim();
        // The base is reset here, so both the 30-second tick check and the duration in
        // onFinishedRecord measure from the moment recording really started.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();

        if (onRecordListener != null) {
            onRecordListener.onStartRecord();
        }

    }

    // 录音准备失败, 无法开始录音
    @Override
    public void prepareFailed() {
        // The timer was never started on this path, so only the flag and the manager need undoing.
        isRecording = false;
        audioManager.release();


    }

    /**
     * If the input path is empty, the file is missing or shorter than 45 bytes, or the check
     * throws, conversion is skipped and the input path is reported unchanged. Every outcome ends
     * in transcodeSuccess, so the handler always gets exactly one message.
     */
    private void transcodeToMp3(final String inputPath) {
        if (TextUtils.isEmpty(inputPath)) {
            transcodeSuccess(inputPath);
            return;
        }

        try {
            File inputFile = new File(inputPath);
            if (!inputFile.exists()) {
                transcodeSuccess(inputPath);
                return;
            }

            if (inputFile.length() < 45L) {
                transcodeSuccess(inputPath);
                return;
            }
        } catch (Exception e) {
            transcodeSuccess(inputPath);
            return;
        }

        // Conversion runs off the UI thread. Its only link back to the view is transcodeSuccess,
        // which posts to the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {

                String outputPath;

                String outputDir = AppConfiguration.cacheDir + File.separator + DIR_STORAGE + "/mp3";
                File mp3Dir = new File(outputDir);
                if (!mp3Dir.exists()) {
                    // mkdir creates only the last directory level, so cacheDir/mini must already
                    // exist.
                    mp3Dir.mkdir();
                }
                outputPath = outputDir + File.separator + scoreId + ".mp3";

                File outputFile = new File(outputPath);
                // A missing output file is created empty, and an existing one is deleted, so the
                // converter always starts from nothing. If the file cannot be created, the WAV
                // path is reported instead.
                if (!outputFile.exists()) {
                    try {
                        outputFile.createNewFile();
                    } catch (Exception e) {
                        transcodeSuccess(inputPath);
                        return;
                    }
                } else {
                    try {
                        outputFile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                CompressUtil.getInstance().convertToMp3(inputPath, outputPath);

                // More than 10 bytes counts as a successful conversion: the WAV is deleted and the
                // MP3 path is reported. Otherwise the MP3 is removed and the original WAV path is
                // reported.
                if (outputFile.length() > 10L) {
                    File inputFile = new File(inputPath);
                    if (inputFile.exists()) {
                        inputFile.delete();
                    }
                    transcodeSuccess(outputPath);
                } else {
                    outputFile.delete();

                    transcodeSuccess(inputPath);
                }
            }
        }).start();
    }


    /**
     * Despite its name, it also runs on the fallback paths. The handler was built with no looper
     * argument while the view was constructed, so the message is handled on that thread's looper,
     * not on the worker.
     */
    private void transcodeSuccess(String audioPath) {
        Message msg = handler.obtainMessage();
        msg.what = MSG_TRANSCODE_FINISHED;
        msg.obj = audioPath;

        handler.sendMessage(msg);
    }

    private static final int MSG_TRANSCODE_FINISHED = 2;
    // 录音转码结束消息处理
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // A null window token means the view is detached. The result is then dropped without
            // changing audioPath or starting animations.
            if (msg.what == MSG_TRANSCODE_FINISHED && getWindowToken() != null) {
                audioPath = (String) msg.obj;
                stopRecordAnim();
                openVoiceViewsAnim(DEFAULT_SPREAD_DURATION);
                if (onRecordListener != null) {
                    onRecordListener.onFinish(duration, audioPath);
                }
            }
        }
    };


    /**
     * Makes the wave bar and send button visible again. An active take is abandoned without the
     * duration check or transcoding. A spread clip has its playback stopped and its file deleted,
     * then collapses in 5 ms.
     */
    public void reset() {
        lineWaveVoiceView.setVisibility(View.VISIBLE);
        imgSend.setVisibility(View.VISIBLE);

        if (isRecording) {
            isRecording = false;
            stopRecordAnim();
            audioManager.release();
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());

        } else if (isSpread) {
            stop();
            closeVoiceViewsAnim(RESET_SPREAD_DURATION);
        }

    }

    public void startRecord() {
        // Goes through onClick, so the fast-click guard and the record/stop/delete choice apply
        // exactly as for a real tap.
        imgStartRecord.performClick();
    }


    public boolean isRecording() {
        return isRecording;
    }


    /**
     * Callbacks for the record, play, finish, delete, cancel and send events. onFinish receives
     * whole seconds and the MP3 path, or the WAV path if conversion was skipped or failed.
     */
    public interface onRecordListener {
        void onStartRecord();

        void onCompletion();

        void onFinish(long duration, String audioPath);

        void onDelete();

        void onCancel();

        void onSend();
    }


    /**
     * Hides the wave bar and send button without changing isSpread or any playback.
     */
    public void lineInVisible() {
        lineWaveVoiceView.setVisibility(View.INVISIBLE);
        imgSend.setVisibility(View.INVISIBLE);
    }


    public boolean isSpread() {
        return isSpread;
    }

    /**
     * Only sets the flag and runs no animation, so it can get out of step with what the views
     * show.
     */
    public void setSpread(boolean spread) {
        isSpread = spread;
    }
}
