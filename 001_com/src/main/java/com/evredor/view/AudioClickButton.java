/*
 * A tap-driven voice recorder button whose state, kept in mCurState, moves from ready to recording
 * to play. A tap in the ready state with microphone permission calls AudioManager.prepare and
 * shows the stop image. AudioManager then calls prepared(), which sets isRecording and starts a
 * volume poll through handler every 300 ms. The next tap, or a call to stop(), ends the recording,
 * hands its path to the listener, stops the poll, releases the manager and moves to the play
 * state. In the play and stop states, taps are only forwarded to the listener's play() and stop().
 */
package com.evredor.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.evredor.R;
import com.evredor.utils.AppManager;
import com.evredor.utils.AudioManager;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.uilalertview.AlertDialog;

public class AudioClickButton extends Button implements AudioManager.onPrepareListener {
    private Context mContext;

    public static final int DISTANCE_TO_CANCEL = 50;
    /**
     * Values of mCurState: STATE_NORMAL is the start and STATE_NORMAL_STOP is the recording state.
     * Taps then move to STATE_PLAY, while STATE_STOP and a return to STATE_NORMAL are only reached
     * through setState.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_STOP = 1;
    public static final int STATE_PLAY = 2;
    public static final int STATE_NORMAL_STOP = 3;
    private int mCurState = STATE_NORMAL;
    /**
     * Set true only by prepared() and false by reset(); stop() does nothing while it is false.
     */
    private boolean isRecording = false;

    private float mTime = 0;
    private boolean isToStop = false;
    private AudioManager audioManager;
    private Runnable timerRunnable;
    private String filePath;
    private boolean isPlaying;
    private onRecordListener recordListener;


    public AudioClickButton(Context context) {
        this(context, null);
    }

    public AudioClickButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioClickButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()){
            return;
        }
        mContext=context;

        audioManager = new AudioManager(context.getCacheDir().getAbsolutePath());

        audioManager.setmPrepareListener(this);

        timerRunnable = new MyCounterRunnable();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurState == STATE_NORMAL) {  //空白状态
                    if (PermissionManager.hasMicroPhonePermission(mContext)) {
                        audioManager.prepare();
                        // The state moves to recording at once, but isRecording stays false until
                        // AudioManager calls prepared(), so a stop() call made in between does
                        // nothing.
                        changeState(STATE_NORMAL_STOP);
                    } else {
                        try{
                            Activity activity = AppManager.getAppManager().
                                    currentActivity();
                            if(activity != null) {
                                new AlertDialog(activity).builder().
                                        setMsg(String.format(activity.getString(R.string.need_xx_permision),activity.getString(R.string.speaker_permision)))
                                        .setNegativeButton(activity.getString(R.string.OK),
                                                new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                }
                                        )
                                        .show();
                            }
                        }catch (Exception e){
                            // Any exception while finding the current activity or building the
                            // dialog is printed, and the tap ends with no state change.
                            e.printStackTrace();
                        }
                    }
                } else if (mCurState == STATE_NORMAL_STOP) {  //停止录音状态
                    reset();
                    changeState(STATE_PLAY);  //转为播放状态
                    if (recordListener != null) {
                        //回调录音结束接口
                        filePath = audioManager.getmCurrentPath();
                        recordListener.onFinishedRecord(filePath);
                        // The poll message is removed only inside the listener check, which
                        // matches prepared(), where the message is posted only when a listener is
                        // set.
                        handler.removeMessages(1);
                    }
                    audioManager.release();
                } else if (mCurState == STATE_PLAY) {  //播放状态
                    if (recordListener != null) {
                        recordListener.play();
                    }
                } else if (mCurState == STATE_STOP) {  //停止播放状态
                    if (recordListener != null) {
                        recordListener.stop();
                    }
                }
            }
        });
    }

    public void setPlayState() {
        changeState(STATE_PLAY);
    }

    /**
     * Ends a recording from code in the same order as the second tap, but only once prepared() has
     * set isRecording; isToStop is set on every call.
     */
    public void stop() {
        isToStop = true;
        if (isRecording) {
            changeState(STATE_PLAY);  //转为播放状态
            reset();
            if (recordListener != null) {
                //回调录音结束接口
                filePath = audioManager.getmCurrentPath();
                recordListener.onFinishedRecord(audioManager.getmCurrentPath());
                handler.removeMessages(1);
            }
            audioManager.release();
        }
    }

    class MyCounterRunnable implements Runnable {

        @Override
        public void run() {
            try {
                while (isRecording) {
                    Thread.sleep(100);
                    mTime += 0.1f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Polls the recording level. A level of zero or below becomes 10, so a level of 0 reaches the
     * listener as 10 and a level of 7 as 7. The message reposts itself after 300 ms until
     * removeMessages(1) stops it. The no-argument Handler binds to the looper of the thread that
     * builds the view.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            int curVolume = audioManager.getVoiceLevel(20);
            curVolume = curVolume <= 0 ? 10 : curVolume;
            if (recordListener != null) {
                recordListener.updateVolume(curVolume);
            }
            handler.sendEmptyMessageDelayed(1, 300);
        }
    };

    private boolean wantToCancel(int x, int y) {
        if (x < 0 || x > getWidth()) {
            return true;
        }

        if (y < -DISTANCE_TO_CANCEL || y > getHeight() + DISTANCE_TO_CANCEL) {
            return true;
        }

        return false;
    }

    /**
     * Only an actual change updates the background. STATE_STOP and STATE_NORMAL_STOP share the
     * stop image, and a value outside the four states is stored with no image change.
     */
    private void changeState(int state) {
        if (mCurState != state) {
            mCurState = state;
            switch (state) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.pic_recording_red);
                    break;
                case STATE_STOP:
                case STATE_NORMAL_STOP:
                    setBackgroundResource(R.drawable.pic_stop_red);
                    break;
                case STATE_PLAY:
                    setBackgroundResource(R.drawable.pic_play_red);
                    break;
            }
        }
    }

    /**
     * Called by AudioManager once recording is ready; without a listener, the volume poll is never
     * started.
     */
    @Override
    public void prepared() {
        isRecording = true;
        if (recordListener != null) {
            recordListener.prepared();
            handler.sendEmptyMessageDelayed(1, 300);
        }
    }


    public void reset() {
        isRecording = false;
        mTime = 0;
    }


    /**
     * 录音完成的回调接口
     */
    public interface onRecordListener {
        void onFinishedRecord(String path);

        void updateVolume(int curVolume);

        void prepared();

        void play();

        void stop();

        void onCancel();
    }

    /**
     * Set the listener before recording starts; without it, no volume poll runs and the end of a
     * recording is not reported.
     */
    public void setRecordListener(onRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setState(int state){
        changeState(state);
    }
}
