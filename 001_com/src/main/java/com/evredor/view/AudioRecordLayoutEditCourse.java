/*
 * Hosts a record-and-play audio widget made of a record button, a chronometer, a wave view and a
 * play icon. The button reports recording start, volume, finish and cancel through the callbacks
 * implemented here. The chronometer times the take and stops the button when its text reaches the
 * maximum time. A finished take of at least one second slides the play icon in, and the end of
 * that slide starts playback on the shared executor thread. Playback start and wave refreshes are
 * posted back through the handler, and the wave repeats every 300 ms until isPlaying drops.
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
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.AutoMediaPlayer;
import com.evredor.utils.DensityUtils;

import java.io.File;
import java.util.Random;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Must be inflated from a layout that holds the ids looked up in onFinishInflate; the constructors
 * only store the context and the application's executor.
 */
public class AudioRecordLayoutEditCourse extends LinearLayout implements AudioRecordButtonEditCourse.onRecordListener, View.OnClickListener{

    private TextView tvTip;
    private ImageView imgPlay;
    private AudioRecordButtonEditCourse btnRecord;
    private AudioFlashView audioFlashViewRight;
    private Chronometer timer;

    private boolean isPlaying = false;
    /**
     * Written on the executor thread and read on the UI thread, hence volatile. It is true from
     * the moment a playback job is queued until playback starts or preparing throws, and it blocks
     * a second playRecord in the meantime.
     */
    private volatile boolean isPreparing = false;
    /**
     * Milliseconds between the chronometer base and the end of the take.
     */
    private long recordingTime = 0;
    private boolean isRecording = false; //是否正在录制
    /**
     * Whole seconds of the last take, from recordingTime divided by 1000.
     */
    private long duration  = 0;
    private MediaPlayer mediaPlayer;
    private String audioPath;
    /**
     * Restored on the chronometer after playback, so it shows the take length again.
     */
    private String recordDuration; //录音时长文本

    /**
     * Compared by exact string against the chronometer text, so a new value must use the same
     * minutes:seconds form the chronometer shows.
     */
    private String maxRecordTime = "00:10"; //最大录音时长

    private static final int MSG_UPDATE_VIEW = 1;
    private static final int MSG_URL_FILE_EXIST = 2;

    // 改变录音波形
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_VIEW: {
                    // A stored level of zero or less is lifted to 10.
                    int level = getVoiceLevel();
                    if(level <= 0){
                        level = 10;
                    }
                    int[] array = new int[14];
                    if(level > 0){
                        // Each of the 14 bars gets the level plus a random offset from -10 to +19.
                        // With level 10 the values run from 0 to 29, and a 0 becomes 10.
                        Random random = new Random();
                        for(int i = 0; i < array.length; i++){
                            int temp = level + random.nextInt(30) - 10;
                            if(temp > 0){
                                array[i] = temp;
                            }else {
                                array[i] = 10;
                            }
                        }
                    }else{
                        for(int i = 0; i < array.length; i++){
                            array[i] = 10;
                        }
                    }
                    audioFlashViewRight.updatePicthNum(level,array);

                    // Reposting every 300 ms keeps the wave moving while playback lasts; once
                    // isPlaying is cleared, the next tick resets the view and the loop ends.
                    if (isPlaying) {
                        handler.sendEmptyMessageDelayed(MSG_UPDATE_VIEW, 300);
                    } else {
                        audioFlashViewRight.reset();
                    }
                }
                break;
                case MSG_URL_FILE_EXIST: //开始播放
                    // Runs on the handler's looper thread, so the flags and the chronometer are
                    // changed there and not on the executor thread.
                    updatePlayingSoundView();
                    break;

            }
        }
    };

    private int voiceLevel;
    private Context mContext;

    public AudioRecordLayoutEditCourse(Context context) {
        this(context, null);
    }

    public AudioRecordLayoutEditCourse(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordLayoutEditCourse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Playback preparation runs on this shared pool, which the application object holds.
        executor = KuyuApplication.application.executor;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTip = (TextView)findViewById(R.id.tv_tip);
        imgPlay = (ImageView)findViewById(R.id.img_delete);
        imgPlay.setOnClickListener(this);
        btnRecord = (AudioRecordButtonEditCourse)findViewById(R.id.btn_record);
        btnRecord.setRecordListener(this);
        audioFlashViewRight = (AudioFlashView)findViewById(R.id.flashViewRight);

        timer = (Chronometer) findViewById(R.id.timer);
        // In the layout editor no tick listener is attached, so the preview stays static.
        if (isInEditMode()) {//调试看效果
            return;
        }
        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                String time = chronometer.getText().toString();
                // 到达最大录音时长时自动停止
                if (maxRecordTime.equals(time) && isRecording) {
                    btnRecord.stop();
                }
            }
        });
    }

    private onRecordListener onRecordListener;

    public void setOnRecordListener(onRecordListener listener) {
        this.onRecordListener = listener;
    }


    /**
     * 设置录音起始位置文案
     */
    public void setTipText(int res){
        // Zero or a negative value clears the tip, since it cannot be a string resource id.
        if (res <= 0) {
            tvTip.setText("");
        }else{
            tvTip.setText(res);
        }
    }


    /**
     * 播放录音
     */
    private void playRecord(){
        // Ignored while a take is playing or still preparing, so repeated taps do not start
        // overlapping players.
        if(isPlaying == false && !isPreparing){
            mediaPlayer = new AutoMediaPlayer();
            try{
                // Nothing to play when no path has been recorded or set.
                if (TextUtils.isEmpty(audioPath)) {
                    return;
                }

                // 本地录音文件不存在时不播放，在线录音直接播放
                if (!audioPath.contains("http") && !new File(audioPath).exists()) {
                    return;
                }
                // Set before the hand-off, so a tap that arrives before the job runs is rejected.
                isPreparing = true;
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(audioPath);
                            // prepare() blocks until the source is ready, which can take long for
                            // a remote path, so it runs on the executor.
                            mediaPlayer.prepare();
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // On completion the player is released and the chronometer and
                                    // wave are reset. The chronometer text goes back to the
                                    // recorded length when one is known.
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
                                    handler.removeMessages(MSG_UPDATE_VIEW);
                                    audioFlashViewRight.reset();
                                    setTipText(R.string.click_to_record);
                                }
                            });
                            // The start message is posted only after start() succeeds, so
                            // isPreparing stays set until the handler processes it.
                            mediaPlayer.start();
                            // 播放动画
                            handler.sendEmptyMessage(MSG_URL_FILE_EXIST);
                        } catch (Exception e) {
                            // A failure in any step clears the preparing flag so a later tap can
                            // retry; isPlaying was never set.
                            isPreparing = false;
                            e.printStackTrace();
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The view with id img_delete acts as the play control here.
        if (i == R.id.img_delete) {
            playRecord();
        }
    }

    /**
     * 开始录音前删除已有录音
     */
    @Override
    public void record() {
    	deleteRecord();
    }

    /**
     * 1、停止并释放正在播放的录音
     * 2、文字更改为点击录制
     * 3、删除录制好的语音
     * 4、隐藏播放按钮
     * 5、恢复录音按钮默认状态
     */
    private void deleteRecord(){
    	 // Any exception in the block is printed and swallowed, and the steps after the failing
    	 // one are skipped.
    	 try {
	         // Stops and releases a running player before its file is removed.
	         if(isPlaying == true){
	         	if (mediaPlayer != null) {
	         		isPlaying = false;
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
				}
	         }
	         setTipText(R.string.click_to_record);
	         File file = new File(audioPath);
	         if(file.exists()){
	             file.delete();
	         }
	         // With the path cleared, playRecord returns at once until a new take finishes.
	         audioPath = "";
	         recordingTime = 0L;
	         timer.setBase(SystemClock.elapsedRealtime());
	         closeAnimation();
	
	         if(onRecordListener != null){
	             onRecordListener.onDelete();
	         }
	
	         //恢复默认状态
	         btnRecord.reset();
	         btnRecord.setState(0);
    	 } catch(Exception e) {
    		 e.printStackTrace();
    	 }
    }

    private ThreadPoolExecutor executor;

    /**
     * 刚开始录音
     */
    @Override
    public void prepared(){
        setTipText(R.string.click_finish);
        try{
            // Stopped first so the restart below counts from zero even if the chronometer was
            // still running from playback.
            timer.stop();
        }catch(Exception e){
            e.printStackTrace();
        }
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        // isRecording lets the tick listener and stopRecording act only during a take.
        isRecording = true;
        if(onRecordListener != null){
            onRecordListener.onStartRecord();
        }
    }

    /**
     * 录制结束，时长足够时显示播放按钮并播放
     * @param path
     */
    @Override
    public void onFinishedRecord(String path) {
        isRecording = false;
        // The chronometer was based in prepared(), so this is the take length in milliseconds. For
        // example, 1500 ms gives duration 1 and keeps the take, while 950 ms gives 0 and drops it.
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        duration = recordingTime / 1000;
        if(duration >=1){
            // Captured before the stop so playback can restore it on the chronometer.
            recordDuration = timer.getText().toString();
            timer.stop();
            audioPath = path;
            openAnimation();
            if(onRecordListener != null){
                onRecordListener.onFinish(duration,path);
            }
            // 恢复分贝条
            audioFlashViewRight.reset();
            setTipText(R.string.click_to_record);
        }else{
            // A take that is too short keeps no path, and the button returns to its idle state.
            ImageToast.imgShow(mContext.getString(R.string.time_too_short),R.drawable.toast_erro);
            recordingTime = 0L;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            audioFlashViewRight.reset();

            //恢复默认状态
            btnRecord.reset();
            btnRecord.setState(0);
            setTipText(R.string.click_to_record);
            if(onRecordListener != null){
                // The listener is still told, with duration 0 and the unused path, so it must
                // check the duration.
                onRecordListener.onFinish(duration,path);
            }
        }
    }

    /**
     * 打开动画
     */
    private void openAnimation() {
        // Made visible first so the slide can be seen; the icon moves in from 50 dp to the left
        // over 300 ms.
        imgPlay.setVisibility(View.VISIBLE);

        TranslateAnimation translate = new TranslateAnimation(-DensityUtils.dip2px(mContext, 50), 0, 0, 0);
        translate.setDuration(300);

        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of the slide auto-plays the new take.
                playRecord();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imgPlay.startAnimation(translate);
    }

    /**
     * 关闭动画
     */
    private void closeAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translate = new TranslateAnimation(0, -DensityUtils.dip2px(mContext, 50), 0, 0);
        translate.setDuration(300);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addAnimation(alpha);
        set.addAnimation(translate);
        imgPlay.startAnimation(set);
        // Visibility is set to GONE right after the fade-and-slide set starts.
        imgPlay.setVisibility(View.GONE);
    }

    /**
     * onFinish fires after every finished take, short or not. onStartRecord fires when the timer
     * starts, and onDelete fires when the previous take is removed before a new recording.
     */
    public interface onRecordListener {
        public void onFinish(long duration, String path);
        public void onStartRecord();

        void onDelete();
    }

    /**
     * 录制被取消
     */
    @Override
    public void onCancel() {
        // Resets timing and the wave only; the tip text, the path and the button state are left as
        // they are.
        isRecording = false;
        recordingTime = 0L;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
        audioFlashViewRight.reset();
    }

    /**
     * 更新音量分贝
     * @param mLevel
     */
    @Override
    public void updateVolume(int mLevel) {
        // 优化分贝声音显示
        int[] array = new int[14];
        // Levels of 1 or less give a flat row of 10s. For example, mLevel 5 gives bars from -5 to
        // 24 before clamping, and any value of 0 or less becomes 10.
        if(mLevel > 1){
            Random random = new Random();
            for(int i = 0; i < array.length; i++){
                int temp = mLevel + random.nextInt(30) - 10;
                if(temp > 0){
                    array[i] = temp;
                }else{
                    array[i] = 10;
                }
            }
        }else{
            for(int i = 0; i < array.length; i++){
                array[i] = 10;
            }
        }
        // The raw level is passed along with the bar heights.
        audioFlashViewRight.updatePicthNum(mLevel,array);
    }

    /**
     * 更改UI播放样式
     */
    private void updatePlayingSoundView() {
    	try {
        isPlaying = true;
        isPreparing = false;
        // The playback clock counts from zero, apart from the recording clock.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
    	} catch (Exception e) {
    		e.printStackTrace();
    		if (mediaPlayer != null) {
    			mediaPlayer.release();
    		}
    	}
        // Starts the 300 ms wave loop in handleMessage.
        handler.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A take in progress is stopped and every pending message is dropped, which ends the wave
        // loop.
        stopRecording();
        handler.removeCallbacksAndMessages(null);
    }

    private int getVoiceLevel() {
        return this.voiceLevel;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        // An empty path is ignored; a valid one shows the play icon at once, with no slide and no
        // autoplay.
        if(!TextUtils.isEmpty(audioPath)){
            this.audioPath = audioPath;
            imgPlay.setVisibility(View.VISIBLE);
        }
    }

    public int getDuration() {
        // Whole seconds of the last take, narrowed to int.
        return (int) duration;
    }

    public String getMaxRecordTime() {
        return maxRecordTime;
    }

    public void setMaxRecordTime(String maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    /**
     * 结束录音
     */
    public void stopRecording(){
        if (isRecording) {
            btnRecord.stop();
        }
    }

    public boolean isRecording() {
        return isRecording;
    }
}
