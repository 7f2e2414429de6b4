/*
 * A press-and-hold voice recorder button. A long press with microphone permission calls
 * AudioManager.prepare, and the prepared() callback sets isRecording and starts a 300 ms volume
 * poll. Lifting the finger ends the recording, hands the file path to the listener and moves to
 * STATE_PLAY. Sliding out of the allowed area, or a cancelled gesture, drops the recording and
 * calls onCancel. In STATE_PLAY or STATE_STOP a press only forwards play() or stop(), and stop()
 * ends a recording from code and sets isToStop so the rest of that gesture is ignored.
 */
package com.evredor.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.evredor.R;
import com.evredor.utils.AppManager;
import com.evredor.utils.AudioManager;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.uilalertview.AlertDialog;

public class AudioRecordButton extends Button implements AudioManager.onPrepareListener {
    private Context mContext;

    /**
     * Pixels of slack, above and below the button, that a finger may move while recording before
     * wantToCancel reports a cancel.
     */
    public static final int DISTANCE_TO_CANCEL = 100;
    public static final int STATE_NORMAL = 0;
    public static final int STATE_STOP = 1;
    public static final int STATE_PLAY = 2;
    private int mCurState = STATE_NORMAL;
    private boolean isRecording = false;

    private float mTime = 0;
    /**
     * Set by stop() and cleared on each ACTION_DOWN; while it is set, move and up events of the
     * current gesture skip the cancel and finish handling.
     */
    private boolean isToStop = false;
    private AudioManager audioManager;
    private Runnable timerRunnable;
    private onRecordListener recordListener;


    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()){
            return;
        }
        mContext=context;

        audioManager = new AudioManager(context.getCacheDir().getAbsolutePath());

        audioManager.setmPrepareListener(this);

        timerRunnable = new MyCounterRunnable();

        setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {
                // No state change happens here; isRecording turns true only when prepared() is
                // called back.
                if (PermissionManager.hasMicroPhonePermission(mContext)) {
                    audioManager.prepare();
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
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    public void stop() {
        isToStop = true;
        if (isRecording) {
            reset();
            changeState(STATE_PLAY);
            if (recordListener != null) {
                //回调录音结束接口
                recordListener.onFinishedRecord(audioManager.getmCurrentPath());
                handler.removeMessages(1);
            }
            audioManager.release();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Asks the parent on every event not to intercept, so a scrolling container does not take
        // the gesture while the finger is held.
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isToStop = false;
                // Returning false on ACTION_DOWN without calling super means the rest of the
                // gesture is not delivered and no long press starts, so in these states a press
                // only triggers play() or stop().
                if (mCurState == STATE_PLAY) {
                    if (recordListener != null) {
                        recordListener.play();
                    }
                    return false;
                } else if (mCurState == STATE_STOP) {
                    if (recordListener != null) {
                        recordListener.stop();
                    }
                    return false;
                }
                // In STATE_NORMAL the event falls through to super, which starts long-press
                // detection.
                break;
            case MotionEvent.ACTION_MOVE:
                if (isToStop) {
                    break;
                }
                if (isRecording) {
                    // reset() clears isRecording, so later move events skip this branch and the
                    // following ACTION_UP returns the button to STATE_NORMAL.
                    if (wantToCancel(x, y)) {
                        reset();
                        audioManager.release();
                        if (recordListener != null) {
                            recordListener.onCancel();
                        }
                        handler.removeMessages(1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isToStop) {
                    break;
                }
                // The finger lifted before prepared() ran, for example after a press too short for
                // a long click or a press without permission, so the button goes back to
                // STATE_NORMAL.
                if (!isRecording) {
                    reset();
                    changeState(STATE_NORMAL);
                } else {
                    reset();
                    changeState(STATE_PLAY);
                    if (recordListener != null) {
                        // As in prepared(), the poll exists only when a listener is set, so it is
                        // removed inside the same check.
                        recordListener.onFinishedRecord(audioManager.getmCurrentPath());
                        handler.removeMessages(1);
                    }
                    audioManager.release();
                }
                break;
            // ACTION_CANCEL arrives when a parent or the system takes the gesture; an active
            // recording is then dropped the same way as a slide-out cancel.
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    reset();
                    audioManager.release();
                    if (recordListener != null) {
                        recordListener.onCancel();
                    }
                    handler.removeMessages(1);
                }
                break;
        }
        return super.onTouchEvent(event);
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
     * Polls the level. Zero or below becomes 10, so 0 reaches the listener as 10 and 7 as 7. Each
     * message reposts itself after 300 ms until removeMessages(1) stops it.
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

    /**
     * For a 200 by 80 button, x of -1 or 201 cancels, while y is allowed from -100 to 180, the
     * height widened by DISTANCE_TO_CANCEL at each edge.
     */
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
     * STATE_PLAY shows the stop image and STATE_STOP shows the play image; the background changes
     * only when the state does.
     */
    private void changeState(int state) {
        if (mCurState != state) {
            mCurState = state;
            switch (state) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.record);
                    break;
                case STATE_PLAY:
                    setBackgroundResource(R.drawable.stop);
                    break;
                case STATE_STOP:
                    setBackgroundResource(R.drawable.play);
                    break;
            }
        }
    }

    public void setState(int state) {
        changeState(state);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(1);
        if (isRecording) {
            reset();
            audioManager.release();
        }
    }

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

    public void setRecordListener(onRecordListener recordListener) {
        this.recordListener = recordListener;
    }
}
