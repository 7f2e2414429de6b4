/*
 * Plays one remote sound from a play/pause button and shows its length and progress on a seek bar
 * the user cannot drag. A click checks the network, drops rapid repeats, then toggles. A first
 * start prepares soundUrl on the AudioPlayController and starts a countdown timer that drives the
 * seek bar; a start after a pause resumes both the controller and the timer. Callers set the URL
 * and duration before the first click, and stopPlayAudio resets everything so the next click
 * starts over.
 */
package com.evredor.course.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.utils.NetUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;

/**
 *  自定义播放view
 */
public class AudioPlayView extends LinearLayout {

    private Context context;
    private ImageView imgPlay;
    private TextView tvTime;
    private SeekBar seekBar;
    
    private String soundUrl = "";
    private int soundDuration;
    private CustomCountDownTimer timer;
    
    private boolean isPlaying = false;
    /**
     * This field is static, so the 600 ms debounce is shared by every AudioPlayView in the
     * process: an accepted click on one view blocks clicks on any other for that time.
     */
    private static long  lastClick = 0;

    private AudioPlayController audioControl;
    
    private String levelCode = "";

    public AudioPlayView(Context context) {
        this(context, null);
    }

    public AudioPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_audio_play_view, this);
        imgPlay = view.findViewById(R.id.img_play);
        tvTime = (TextView) findViewById(R.id.tv_time);
        seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        // These calls make the seek bar display-only, so its progress changes come solely from the
        // timer and the reset paths.
        seekBar.setClickable(false);
        seekBar.setSelected(false);
        seekBar.setFocusable(false);
        seekBar.setEnabled(false);
        initPlayerController();
        imgPlay.setOnClickListener(v -> {
            //断网提示
            if (!NetUtil.isNetworkOk(context)) {
                CustomToast.showBlackToast(context.getResources().getString(R.string.network_connection_failed));
                return;
            }
            //播放
            if (!TextUtils.isEmpty(soundUrl)) {
                // Clicks within 600 ms of the last accepted one are dropped, but the network check
                // above still runs for them.
                if ((System.currentTimeMillis() - lastClick) < 600) return;
                lastClick = System.currentTimeMillis();
                // isPlaying is flipped before the player call, so the next click takes the other
                // branch. onFinish and stopPlayAudio also clear it, and only they reset progress
                // to 0, which makes a later click prepare the URL afresh.
                if (!isPlaying) {
                    isPlaying = true;
                    if (seekBar.getProgress() != 0) {// 上次播放过程中停止
                        start();
                    } else {
                        startPlayAudio(soundUrl, false);
                    }
                    AppTrackUtils.uploadPageAction(context, "MyLevel_District_PlaySound", "playsound_level", levelCode);
                } else {
                    isPlaying = false;
                    pause();
                }
            }
        });
    }
    
    private void initPlayerController() {
        audioControl = AudioPlayController.getAudioPlayController();
    }
    
    public void setDuration(int duration) {
        // Takes whole seconds, e.g. 13 gives a 13000 ms timer length and seek bar maximum, and the
        // label shows 13 '.
        soundDuration = duration * 1000;
        tvTime.setText(duration + " '");
        seekBar.setMax(soundDuration);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }
    
    //播放
    private void startPlayAudio(String url, boolean isSlow) {
        if (audioControl != null) {
            audioControl.onPrepare(url, isSlow);
            audioControl.start();
            setStopIcon();
            // The old timer is cancelled before a new one is built, so only one timer drives the
            // seek bar.
            if (timer != null) {
                timer.cancel();
            }
            startCountDown();
        }
    }
    
    public void stopPlayAudio() {
        if (audioControl != null) {
            audioControl.forceStop();
            if (timer != null) {
                timer.cancel();
            }
            isPlaying = false;
            // Zero progress sends the next click down the fresh-start path in the click listener.
            seekBar.setProgress(0);
            setPlayIcon();
        }
    }

    private void start() {
        if (audioControl != null) {
            audioControl.start();
            if (timer != null) {
                timer.start();
            }
            setStopIcon();
        }
    }
    
    private void pause() {
        if (audioControl != null) {
            audioControl.stop();
            if (timer != null) {
                timer.stop();
            }
            setPlayIcon();
        }
    }
    
    private void startCountDown() {
        // The timer runs for soundDuration as set by setDuration, ticking every 50 ms; if
        // setDuration was never called, that length is 0.
        timer = new CustomCountDownTimer(soundDuration, 50) {
            
            @Override
            public void onTick(long millisUntilFinished) {
                seekBar.setProgress((int) millisUntilFinished);
            }
            
            @Override
            public void onFinish(long millisUntilFinished) {
                // Finishing returns the view to idle, as stopPlayAudio does, but without stopping
                // the controller.
                seekBar.setProgress(0);
                isPlaying = false;
                setPlayIcon();
            }
            
        };
        timer.start();
    }
    
    private void setPlayIcon() {
        imgPlay.setImageResource(R.drawable.icon_blue_play);
    }
    
    private void setStopIcon() {
        imgPlay.setImageResource(R.drawable.icon_blue_pause);
    }

    public void setLevelCode(String code) {
        levelCode = code;
    }
}
