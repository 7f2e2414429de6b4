/*
 * A button that records audio with tap to start and tap to stop, through an
 * EditorWAVAudioRecordManager writing under the app cache directory. On release, NORMAL checks the
 * mic permission, prepares the recorder and switches to RECORDING; the next release stops, reports
 * the file path and moves to FINISHED_RECORDING; a release there sends record() and starts again.
 * While recording, a Handler polls the voice level every 300 ms and passes it to the listener.
 * dispatchTouchEvent keeps the parent from intercepting until the finger moves, so a scrolling
 * container can still scroll.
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
import com.evredor.utils.DensityUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.wavrecord.EditorWAVAudioRecordManager;
import com.evredor.view.uilalertview.AlertDialog;

//编辑跟读显示控件 录制按钮
public class AudioRecordButtonEditCourse extends Button implements EditorWAVAudioRecordManager.onPrepareListener {

    public static final int STATE_NORMAL = 0;//正常状态：可以开始录音
    public static final int STATE_FINISHED_RECORDING = 2;//录音完成状态：可以重新录音
    public static final int STATE_RECORDING = 3;//录音中状态：可以结束录音

    /**
     * Set by preparing() and prepared(), and cleared by reset(). stop() acts only while it is
     * true, so a repeated stop does nothing.
     */
    private boolean isRecording;//是否正在录音
    private int mCurState = STATE_NORMAL;//当前的状态

    private Context mContext;
    private onRecordListener recordListener;
    private EditorWAVAudioRecordManager audioManager;
    private int mLastX = 0;//上次触点X位置
    private int mLastY = 0;//上次触点Y位置
    /**
     * Pixel form of MINIMUM_DISTANCE (3 dp), computed once in the constructor.
     */
    private int distance;//x,y位置移动判断，超出则不再拦截事件，交给父控件（ListView或者SrollView）来处理
    private final int MINIMUM_DISTANCE = 3;//手指判断移动的最小距离

    public interface onRecordListener {
        void prepared();//准备完毕
        void updateVolume(int level);//音量变化
        void onFinishedRecord(String audioPath);//录音完毕
        void onCancel();//取消
        void record();//开始录音
    }

    public AudioRecordButtonEditCourse(Context context) {
        this(context, null);
    }

    public AudioRecordButtonEditCourse(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordButtonEditCourse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview no recorder is created, so mContext and audioManager stay
        // null there.
        if (isInEditMode()) {
            return;
        }
        mContext = context;
        distance = DensityUtils.dip2px(context, MINIMUM_DISTANCE);
        // This view is registered as the manager's prepare listener, which is what drives
        // prepared() and prepareFailed().
        audioManager = new EditorWAVAudioRecordManager(mContext.getCacheDir().getAbsolutePath());
        audioManager.setmPrepareListener(this);
    }

    /**
     * Runs before onTouchEvent for every event. On down the parent is told not to intercept, so a
     * scrolling container cannot take the press. On a move whose step in x or y exceeds distance,
     * interception is allowed again. The step is measured from the previous event, not from the
     * down point, because mLastX and mLastY are overwritten with the current position after the
     * switch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //计算实时坐标
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //按下
                mLastX = 0;
                mLastY = 0;
                //初始化触摸事件监听为拦截状态
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //移动
                int dx = x - mLastX;
                int dy = y - mLastY;
                if (Math.abs(dx) > distance || Math.abs(dy) > distance) {//判断移动的位置距离超出判断为滑动
                    //如果滑动了则设置触摸事件监听为不拦截状态
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        mLastX = x;
        mLastY = y;
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returning true on down keeps the rest of the gesture coming here, and all state changes
     * happen on up. The NORMAL branch returns false without calling super.onTouchEvent, so no
     * click is performed for the press that starts recording. The other branches fall through to
     * super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                return true;
            }
            case MotionEvent.ACTION_UP: {
                switch (mCurState) {
                    case STATE_FINISHED_RECORDING: {//重新开始录音
                        // record() is sent before the permission check, so the listener hears it
                        // even when the mic permission is missing and no recording starts.
                        if (recordListener != null) {
                            recordListener.record();
                        }
                        if (PermissionManager.hasMicroPhonePermission(mContext)) {
                            // preparing() switches to RECORDING at once, without waiting for
                            // prepared(), so the next release goes to stop().
                            audioManager.prepare();
                            preparing();
                        } else {
                            // Without mic permission only a message dialog from the current
                            // activity is shown, with an empty OK handler. The state stays as it
                            // was.
                            try {
                                AppManager.getAppManager();
                                Activity mActivity = AppManager.currentActivity();
                                if (mActivity != null) {
                                    new AlertDialog(mActivity).builder()
                                            .setMsg(String.format
                                                    (mActivity.getString(R.string.need_xx_permision),
                                                            mActivity.getString(R.string.speaker_permision))).
                                            setNegativeButton(mActivity.getString(R.string.OK), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                    case STATE_NORMAL: {//准备开始录音
                        if (PermissionManager.hasMicroPhonePermission(mContext)) {
                            audioManager.prepare();
                            preparing();
                        } else {
                            try {
                                AppManager.getAppManager();
                                Activity mActivity = AppManager.currentActivity();
                                if (mActivity != null) {
                                    new AlertDialog(mActivity).builder()
                                            .setMsg(String.format
                                                    (mActivity.getString(R.string.need_xx_permision),
                                                            mActivity.getString(R.string.speaker_permision))).
                                            setNegativeButton(mActivity.getString(R.string.OK), new View.OnClickListener() {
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
                    case STATE_RECORDING: {//完成录音
                        stop();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Does nothing when the state is unchanged. NORMAL and FINISHED_RECORDING share icon_normal,
     * while RECORDING replaces the background with a transparent colour.
     */
    private void changeState(int state) {
        if (mCurState != state) {
            mCurState = state;
            switch (state) {
                case STATE_NORMAL: {//正常状态
                    //设置按钮背景
                    setBackgroundResource(R.drawable.icon_normal);
                    break;
                }
                case STATE_FINISHED_RECORDING: {//完成录音
                    //设置按钮背景
                    setBackgroundResource(R.drawable.icon_normal);
                    break;
                }
                case STATE_RECORDING: {//准备完成之后
                    //设置按钮背景
                    setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                    break;
                }
            }
        }
    }

    @Override
    public void prepared() {
        // The manager calls this once it is ready. The state is normally already RECORDING from
        // preparing(), which makes changeState a no-op; the listener learns of readiness here.
        changeState(STATE_RECORDING);
        isRecording = true;
        if (recordListener != null) {
            recordListener.prepared();
        }
    }

    public void preparing() {
        changeState(STATE_RECORDING);
        isRecording = true;
        if (recordListener != null) {
            // Volume polling starts 300 ms later, and only if a listener is set at this moment.
            handler.sendEmptyMessageDelayed(1, 300);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the looper of the thread that created the view. A level of 0 or below is
            // shown as 10. Each run re-posts message 1, so polling repeats every 300 ms until
            // removeMessages(1) in stop() or prepareFailed().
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

    @Override
    public void prepareFailed() {
        // Returns to NORMAL so the next release tries to prepare again, and the manager is
        // released.
        reset();
        changeState(STATE_NORMAL);
        if (recordListener != null) {
            handler.removeMessages(1);
        }
        audioManager.release();
    }

    public void stop() {
        if (isRecording) {
            reset();
            changeState(STATE_FINISHED_RECORDING);
            if (recordListener != null) {
                // The path is read before release(). Polling is removed only when a listener is
                // set.
                recordListener.onFinishedRecord(audioManager.getmCurrentPath());//录音完成回调
                handler.removeMessages(1);
            }
            audioManager.release();
        }
    }

    public void reset() {
        isRecording = false;
    }

    public void setRecordListener(onRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * Lets the owner set the state directly, for example back to NORMAL. It does not stop a
     * running recording or touch isRecording.
     */
    public void setState(int state) {
        changeState(state);
    }
}
