/*
 * A record button driven by long press and touch events. A long press with microphone permission
 * asks an AudioManager writing to the app cache directory to prepare; its prepared callback marks
 * recording as active and starts a 300 ms loop that forwards voice levels to the listener.
 * Releasing the finger finishes the take and reports the file path; sliding out of bounds or a
 * cancelled gesture drops it. After a take, taps either play or stop depending on the current
 * state, all reported through the onRecordListener interface.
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

public class AudioSendButton extends Button implements AudioManager.onPrepareListener {
    /**
     * STATE_STOP shows the play drawable and STATE_PLAY shows the stop drawable; a tap in
     * STATE_PLAY asks the listener to play, and a tap in STATE_STOP asks it to stop.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_STOP = 1;
    public final static int STATE_PLAY = 2;
    /**
     * Pixels the finger may move above or below the button before a recording is cancelled.
     */
    public final static int DISTANCE_TO_CANCEL = 50;
    private AudioManager audioManager;
    private onRecordListener recordListener;
    private int mCurState = STATE_NORMAL;
    private boolean isRecording = false;
    private float mTime = 0;
    private boolean isToStop = false;
    private boolean isPlaying;
    private String filePath;

    /**
     * Polls the recorder level with argument 20 every 300 ms and forwards it, raising zero or less
     * to 10. It re-posts itself on every run, so it keeps going until a removeMessages(1) call.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int voiceDb = audioManager.getVoiceLevel(20);
            if (voiceDb <= 0) {
                voiceDb = 10;
            }
            if (recordListener != null) {
                recordListener.updateVolume(voiceDb);
            }
            handler.sendEmptyMessageDelayed(1, 300);
        }

        ;
    };
    private Context mContext;
    private Runnable timerRunnable;

    public AudioSendButton(Context context) {
        this(context, null);
    }

    public AudioSendButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioSendButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor no recorder or listeners are created.
        if (isInEditMode()) {
            return;
        }
        mContext = context;
        audioManager = new AudioManager(context.getCacheDir()
                .getAbsolutePath());
        audioManager.setmPrepareListener(this);
        timerRunnable = new MyCounterRunnable();
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Recording starts only through the recorder's prepared callback. Without
                // permission an alert naming the missing permission is shown on the current
                // activity, if any.
                if (PermissionManager.hasMicroPhonePermission(mContext)) {
                    audioManager.prepare();
                } else {
                    try {
                        Activity currentActivity = AppManager.getAppManager().currentActivity();
                        if (currentActivity != null) {
                            new AlertDialog(currentActivity).builder()
                                    .setMsg(String.format(currentActivity.getString(R.string.need_xx_permision),
                                            currentActivity.getString(R.string.speaker_permision)))
                                    .setNegativeButton(currentActivity.getString(R.string.OK), new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            // Taps after a take are handed off here and return false, so the rest of the gesture
            // is not tracked. In STATE_NORMAL control falls through to super.onTouchEvent, which
            // handles the long press that starts recording.
            case MotionEvent.ACTION_DOWN:
                isToStop = false;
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
                break;
            case MotionEvent.ACTION_MOVE:
                // isToStop is set by stop(), so after a recording is stopped from outside, the
                // rest of the gesture is ignored.
                if (!isToStop && isRecording) {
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
            case MotionEvent.ACTION_CANCEL:
                if (!isToStop && isRecording) {
                    reset();
                    audioManager.release();
                    if (recordListener != null) {
                        recordListener.onCancel();
                    }
                    handler.removeMessages(1);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing the finger during a recording finishes it. The path is read before
                // release() and reported to the listener, and the button switches to STATE_PLAY.
                if (!isToStop) {
                    if (isRecording) {
                        reset();
                        changeState(STATE_PLAY);
                        if (recordListener != null) {
                            filePath = audioManager.getmCurrentPath();
                            recordListener.onFinishedRecord(filePath);

                            handler.removeMessages(1);
                        }
                        audioManager.release();

                    } else {
                        reset();
                        changeState(STATE_NORMAL);
                    }

                }
                break;

        }

        return super.onTouchEvent(event);
    }

    public void setPlayState() {
        changeState(STATE_PLAY);
    }

    /**
     * Ends a running recording from outside, for example at a time limit, and reports it like a
     * finger release. isToStop makes the remaining touch events ignore the gesture.
     */
    public void stop() {
        isToStop = true;
        if (isRecording) {
            changeState(STATE_PLAY);
            reset();
            if (recordListener != null) {
                filePath = audioManager.getmCurrentPath();
                recordListener.onFinishedRecord(audioManager.getmCurrentPath());
                handler.removeMessages(1);
            }
            audioManager.release();

        }
    }

    /**
     * Cancels when x leaves the button width, or y goes more than 50 px beyond the top or bottom
     * edge. For example, with height 100, y of -60 cancels, while y of 140 stays within the 150
     * limit.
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

    private void changeState(int state) {
        // The background is swapped only when the state changes; unknown values update mCurState
        // but keep the drawable.
        if (mCurState != state) {
            mCurState = state;
            switch (state) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.record);
                    break;
                case STATE_STOP:
                    setBackgroundResource(R.drawable.play);
                    break;
                case STATE_PLAY:
                    setBackgroundResource(R.drawable.stop);
                    break;
                default:
                    break;
            }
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

    /**
     * Clearing isRecording also ends the MyCounterRunnable loop.
     */
    public void reset() {
        isRecording = false;
        mTime = 0;
    }


    public interface onRecordListener {
        public void prepared();

        public void stop();

        public void play();

        public void updateVolume(int voiceLevel);

        public void onFinishedRecord(String audioPath);

        public void onCancel();
    }

    public void setRecordListener(onRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setState(int state) {
        changeState(state);
    }

    /**
     * While isRecording holds, adds 0.1 to mTime every 100 ms; it leaves the loop on the first
     * check after reset clears the flag.
     */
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


}
