/*
 * Draws a wave line that follows microphone input while recording into the app cache directory,
 * then hands the recorded file's path to a listener. start() checks microphone permission and
 * either asks AudioManager to prepare or shows an alert on the current activity. Once AudioManager
 * calls prepared(), message 1 polls the voice level every 50 ms. stop() cancels that polling,
 * releases the recorder and posts message 2 400 ms later, which stops the animation and notifies
 * the listener.
 */
package com.evredor.view.wavelineview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.evredor.R;
import com.evredor.utils.AppManager;
import com.evredor.utils.AudioManager;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.Random;

public class RecorderWaveLineView extends LineWaveRecordView implements AudioManager.onPrepareListener {
    private AudioManager audioManager;
    private boolean isRecording;
    private Context mContext;
    private onRecordListener recordListener;
    // 1: update the wave volume while recording, 2: recording finished
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Input above 0.04 shows a random volume from 50 to 59, because (1 - 0) is 1
                    // and the level is temp + 50; for example, temp 7 gives 57. Quieter input
                    // shows a flat 20.
                    if (audioManager.getVoiceLevel() > 0.04f){
                        Random random = new Random();
                        int temp = 0 + random.nextInt(10);
                        int level = temp * (1 - 0) + 50;
                        RecorderWaveLineView.this.setVolume(level);
                    } else {
                        RecorderWaveLineView.this.setVolume(20);
                    }
                    // The message re-posts itself, so polling continues until stop() removes
                    // message 1.
                    handler.sendEmptyMessageDelayed(1, 50);
                    break;
                case 2:
                    RecorderWaveLineView.this.stopAnim();
                    if (recordListener != null) {
                        recordListener.onFinishedRecord(audioManager.getmCurrentPath());
                    }
                    break;
            }
        }
    };

    public RecorderWaveLineView(Context context) {
        this(context, null);
    }

    public RecorderWaveLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecorderWaveLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // Recordings are written to the cache directory, and this view receives AudioManager's
        // prepared() callback.
        audioManager = new AudioManager(mContext.getCacheDir().getAbsolutePath());
        audioManager.setmPrepareListener(this);
    }

    public void start() {

        // Without permission nothing is prepared, so prepared() never runs and isRecording stays
        // false.
        if (PermissionManager.hasMicroPhonePermission(mContext)) {
            audioManager.prepare();
        } else {
            try {
                AppManager.getAppManager();
                final Activity activity = AppManager.currentActivity();
                if (activity != null) {
                    // The OK button only closes the dialog. Any failure while finding the activity
                    // is caught and printed.
                    new AlertDialog(activity).builder()
                            .setMsg(String.format(activity.getString(R.string.need_xx_permision), activity.getString(R.string.speaker_permision))).setNegativeButton(activity.getString(R.string.OK), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        try {
            if (isRecording) {
                // Clearing the flag and removing message 1 stops the poll. Volume 0 then flattens
                // the wave before message 2 ends the animation.
                isRecording = false;
                handler.removeMessages(1);
                audioManager.release();
                RecorderWaveLineView.this.setVolume(0);
                handler.sendEmptyMessageDelayed(2, 400);
            } else {
                // Even when not recording, the recorder is released and the finish message is
                // still sent, so the listener gets whatever path AudioManager reports.
                audioManager.release();
                handler.sendEmptyMessageDelayed(2, 400);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void prepared() {
        // This flag is set only here, after preparation has succeeded.
        isRecording = true;
        handler.sendEmptyMessageDelayed(1, 50);
    }


    public interface onRecordListener {
        void onFinishedRecord(String filePath);
    }

    /**
     * If this stays null, message 2 only stops the animation.
     */
    public void setRecordListener(onRecordListener recordListener) {
        this.recordListener = recordListener;
    }
}
