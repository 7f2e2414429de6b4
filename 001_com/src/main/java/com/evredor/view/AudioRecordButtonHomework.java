/*
 * A press-and-hold recording button backed by AudioManager, writing under the app cache directory.
 * A long press with mic permission calls prepare(); when the manager reports prepared, isRecording
 * becomes true and volume polling starts. Lifting the finger, or a cancel event, ends the take,
 * reports its path and switches to PLAY. Dragging away from the button discards the take. In PLAY
 * or STOP a press is forwarded to the listener's play() or stop() instead, and an outside call to
 * stop() ends the take early and makes the rest of that gesture be ignored.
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

public class AudioRecordButtonHomework extends Button implements AudioManager.onPrepareListener {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_STOP = 1;
    public static final int STATE_PLAY = 2;

    private int mCurState = STATE_NORMAL;
    private boolean isRecording;
    private boolean isPlaying;
    /**
     * Set by stop() and cleared on each down. While it is true, move, up and cancel handling is
     * skipped for the rest of the gesture.
     */
    private boolean isToStop = false;

    /**
     * This is in pixels and is compared directly with touch coordinates. Only the top and bottom
     * edges get this margin.
     */
    public static final int DISTANCE_TO_CANCEL = 50;
    /**
     * Seconds, counted by MyCounterRunnable in steps of 0.1; reset() sets it back to 0.
     */
    private float mTime = 0;

    private Context mContext;
    private AudioManager audioManager;
    private String audioPath;

    private Runnable timerRunnable;
    private onRecordListener recordListener;

    public void setRecordListener(onRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setState(int state) {
        changeState(state);
    }

    public AudioRecordButtonHomework(Context context) {
        this(context, null);
    }

    public AudioRecordButtonHomework(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordButtonHomework(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        mContext = context;
        audioManager = new AudioManager(mContext.getCacheDir().getAbsolutePath());
        audioManager.setmPrepareListener(this);
        timerRunnable = new MyCounterRunnable();
        // Recording is requested by a long press, and returning false leaves the long click
        // unconsumed. prepare() leads to prepared() through the manager's listener, and only then
        // does isRecording become true.
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (PermissionManager.hasMicroPhonePermission(mContext)) {
                    audioManager.prepare();
                } else {
                    try {
                        AppManager.getAppManager();
                        Activity mActivity = AppManager.currentActivity();
                        if (mActivity != null) {
                            new AlertDialog(mActivity).builder()
                                    .setMsg(
                                            String.format(mActivity.getString(R.string.need_xx_permision), mActivity.getString(R.string.speaker_permision)))
                                    .setNegativeButton(mActivity.getString(R.string.OK), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    class MyCounterRunnable implements Runnable {
        @Override
        public void run() {
            try {
                // Loops while isRecording. For example, 20 passes of 100 ms bring mTime to about
                // 2.0, allowing for float rounding.
                while (isRecording) {
                    Thread.sleep(100);
                    mTime += 0.1f;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, moves included, tells the parent not to intercept, so a scrolling parent
        // cannot take the gesture over.
        getParent().requestDisallowInterceptTouchEvent(true);
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isToStop = false;
                // In PLAY or STOP the press goes to play() or stop() and false is returned without
                // calling super. This view then gets no further events of that gesture, and no
                // long press starts.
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
                if (!isToStop) {
                    // With a height of 100 px, y = 160 is beyond 150 and cancels, while y = 140
                    // does not. Cancelling clears isRecording, so the later up takes the
                    // not-recording branch and sets NORMAL.
                    if (isRecording && wantToCancel(x, y)) {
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
                if (!isToStop) {
                    // An up with no active recording, such as a tap released before the long press
                    // fired or before prepared(), just returns to NORMAL.
                    if (!isRecording) {
                        reset();
                        changeState(STATE_NORMAL);
                        break;
                    }
                    reset();
                    changeState(STATE_PLAY);
                    if (recordListener != null) {
                        // audioPath is kept only when a listener is set, and the path is read
                        // before release().
                        audioPath = audioManager.getmCurrentPath();
                        recordListener.onFinishedRecord(audioManager.getmCurrentPath());//录音完成回调
                        handler.removeMessages(1);
                    }
                    audioManager.release();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!isToStop) {
                    // A cancel while recording keeps the take, just like an up. Without a
                    // recording, the state is left as it is.
                    if (isRecording) {
                        reset();
                        changeState(STATE_PLAY);
                        if (recordListener != null) {
                            audioPath = audioManager.getmCurrentPath();
                            recordListener.onFinishedRecord(audioManager.getmCurrentPath());//录音完成回调
                            handler.removeMessages(1);
                        }
                        audioManager.release();
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void stop() {
        // May be called from outside during a press. It finishes the take like a release and marks
        // the gesture so that its later events are ignored.
        isToStop = true;
        if (isRecording) {
            reset();
            changeState(STATE_PLAY);
            if (recordListener != null) {
                audioPath = audioManager.getmCurrentPath();
                recordListener.onFinishedRecord(audioManager.getmCurrentPath());//录音完成回调
                handler.removeMessages(1);
            }
            audioManager.release();
        }
    }

    private boolean wantToCancel(int x, int y) {
        if (x < 0 || x > getWidth()) {//判断手指是否移动除按钮区域
            return true;
        }
        if (y < -DISTANCE_TO_CANCEL || y > getHeight() + DISTANCE_TO_CANCEL) {//判断手指是否移除按钮区域
            return true;
        }
        return false;
    }

    /**
     * Does nothing if the state is unchanged. NORMAL shows pic_recording_red, PLAY pic_play_red
     * and STOP pic_stop_red. STOP is reached only through setState, since this class never passes
     * it here itself.
     */
    private void changeState(int state) {
        if (mCurState != state) {
            mCurState = state;
            switch (state) {
                case STATE_PLAY: {//播放录音状态
                    //设置按钮背景
                    setBackgroundResource(R.drawable.pic_play_red);
                    break;
                }
                case STATE_STOP: {//结束录音状态
                    //设置按钮背景
                    setBackgroundResource(R.drawable.pic_stop_red);
                    break;
                }
                case STATE_NORMAL: {//正常状态
                    //设置按钮背景
                    setBackgroundResource(R.drawable.pic_recording_red);
                    break;
                }
            }
        }
    }

    @Override
    public void prepared() {
        // The manager calls this once prepare() succeeds. The button's state and look are not
        // changed here, and polling every 300 ms starts only if a listener is set.
        isRecording = true;
        if (recordListener != null) {
            recordListener.prepared();
            handler.sendEmptyMessageDelayed(1, 300);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A level of 0 or less is shown as 10. Each run re-posts message 1 until
            // removeMessages(1) on finish or cancel.
            int level = audioManager.getVoiceLevel(20);
            if (level <= 0) {
                level = 10;
            }
            if (recordListener != null) {
                recordListener.updateVolume(level);
            }
            handler.sendEmptyMessageDelayed(1, 300);
        }
    };

    /**
     * Only clears the flag and the time; callers release the recorder separately.
     */
    public void reset() {
        isRecording = false;
        mTime = 0;
    }

    public interface onRecordListener {
        void prepared();

        void updateVolume(int level);

        void onFinishedRecord(String audioPath);

        void onCancel();

        void play();

        void stop();
    }
}
