/*
 * Press-and-hold recorder for a voice introduction. It records to WAV and hands the owner an MP3
 * path when finished. Touch-down checks permission and asks FeedWAVAudioRecordManager to prepare;
 * prepared() marks recording and starts the chronometer. Touch-up or the one-minute tick calls
 * stopRecording, which releases the recorder and passes the WAV path to onFinishedRecord. Takes
 * shorter than five seconds are rejected. Longer ones are converted to MP3 on a worker thread. The
 * result comes back through the Handler, which stores audioPath and calls
 * onRecordListener.onFinish. Deleting or detaching removes the file at audioPath.
 */
package com.evredor.talklive.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.lameonandroid.CompressUtil;
import com.evredor.R;
import com.evredor.common.AppConfiguration;
import com.evredor.component.recorder.architecture.PermissionListener;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.utils.wavrecord.FeedWAVAudioRecordManager;
import com.evredor.view.toast.CustomToast;

import java.io.File;

public class IntroductionRecordLayout extends LinearLayout implements View.OnClickListener, FeedWAVAudioRecordManager.onPrepareListener {

    private Chronometer timer;
    private onRecordListener onRecordListener;
    private LinearLayout llRecord;
    private TextView tvFlag;
    /**
     * Milliseconds between the chronometer base and the stop moment.
     */
    private long recordingTime = 0;
    /**
     * Set true only in prepared(); cleared by stopRecording, reset, onCancel and prepareFailed, so
     * it guards against finishing a take twice.
     */
    private boolean isRecording = false;
    private ImageView imgStartRecord;
    private static final int MSG_UPDATE_VIEW = 1;
    private static final int MSG_TRANSCODE_FINISHED = 2;

    private PermissionListener permissionListener;

    private String audioPath;

    /**
     * Chronometer text at stop time, e.g. "00:12".
     */
    private String recordDuration;
    private Context mContext;
    private FeedWAVAudioRecordManager audioManager;
    /**
     * Whole seconds of the last accepted take, reported to onFinish.
     */
    private long duration;
    /**
     * Millisecond timestamp taken at stop, used as the MP3 file name so each take gets its own
     * output file.
     */
    private long scoreId;

    public IntroductionRecordLayout(Context context) {
        this(context, null);
    }

    public IntroductionRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntroductionRecordLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        // WAV takes are written under the app cache's wav folder; prepare outcomes arrive through
        // prepared() and prepareFailed().
        audioManager = new FeedWAVAudioRecordManager(AppConfiguration.cacheDir + "/wav");
        audioManager.setmPrepareListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        llRecord = (LinearLayout) findViewById(R.id.ll_record);
        tvFlag = (TextView) findViewById(R.id.tv_flag);
        timer = (Chronometer) findViewById(R.id.timer);
        imgStartRecord = (ImageView) findViewById(R.id.btn_record);
        imgStartRecord.setOnClickListener(this);

        // In the layout editor only the views and click listener are set up; the tick and touch
        // listeners are skipped.
        if (isInEditMode()) {
            return;
        }

        timer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The chronometer's default MM:SS text reads "01:00" after one minute, which ends
                // the take automatically. The isRecording check keeps a take that already ended
                // from being stopped again.
                if("01:00".equals(chronometer.getText().toString())){//1分钟
                    if (isRecording){
                        stopRecording();
                        tvFlag.setText(mContext.getResources().getString(R.string.delete_record_tip));
                        tvFlag.setVisibility(VISIBLE);
                        timer.setVisibility(GONE);
                        imgStartRecord.setImageResource(R.drawable.icon_introduction_record_finish);

                        CustomToast.showBlackToast(mContext.getResources().getString(R.string.max_record_time_tip));
                    }

                }
            }
        });

        // Down asks for permission or starts preparation, and up stops and finishes the take. The
        // recording visuals are switched only when permission is already held. Returning true
        // consumes the whole gesture.
        imgStartRecord.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        clickRecorder();
                        if (PermissionManager.hasBasicPermissions(mContext)){
                            tvFlag.setText(R.string.press_talk);
                            tvFlag.setVisibility(GONE);
                            timer.setVisibility(VISIBLE);
                            imgStartRecord.setImageResource(R.drawable.icon_introduction_recording);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (PermissionManager.hasBasicPermissions(mContext)){
                            tvFlag.setText(R.string.delete_record_tip);
                            tvFlag.setVisibility(VISIBLE);
                            timer.setVisibility(GONE);
                            imgStartRecord.setImageResource(R.drawable.icon_introduction_record_finish);
                            stopRecording();
                        }

                        break;
                    }
                }

                return true;
            }
        });
    }

    public void setOnRecordListener(IntroductionRecordLayout.onRecordListener listener) {
        this.onRecordListener = listener;
    }

    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    /**
     * Button taps closer than 200 ms apart are ignored; a tap on the view with id wave_view ends
     * the current take.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_record) {
            if (!ClickCheckUtils.isFastClick(200)) {
                clickRecorder();
            }
        } else if (id == R.id.wave_view) {
            stopRecording();
        }
    }

    /**
     * 录音权限
     */
    public void clickRecorder() {
        checkRecordPermission();
    }



    /**
     * 是否已有录音的显示状态
     *
     */
    public void setHasVoice(boolean hasVoice) {
        // With a recording present the button is disabled, so a new take cannot start until the
        // owner deletes the old one and calls this with false.
        if (hasVoice) {
            imgStartRecord.setEnabled(false);
            imgStartRecord.setImageResource(R.drawable.icon_introduction_record_finish);
            tvFlag.setText(R.string.delete_record_tip);

        } else {
            imgStartRecord.setEnabled(true);
            imgStartRecord.setImageResource(R.drawable.icon_introduction_record_start);
            tvFlag.setText(R.string.press_talk);
        }
    }

    /**
     * 删除录音
     */
    public void deleteRecord() {
        deleteLocalAudio();
    }

    /**
     * 删除本地录音文件
     */
    public void stop() {
        try {
            File file = new File(audioPath);
            if(file.exists()){
                file.delete();
            }
        }catch (Exception e){

        }
    }

    /**
     * Example: stopping 7300 ms after the base gives duration 7, so the take is transcoded. At
     * 4900 ms, integer division gives 4, so a toast is shown and the view resets.
     */
    public void onFinishedRecord(String path) {
        recordingTime = SystemClock.elapsedRealtime() - timer.getBase();
        duration = recordingTime / 1000;
        if (duration >= 5) {
            recordDuration = timer.getText().toString();
            timer.stop();
            // Moving the base to now makes the idle chronometer read 00:00 for the next take.
            timer.setBase(SystemClock.elapsedRealtime());
            //转码
            scoreId = System.currentTimeMillis();
            transcodeToMp3(path);
        } else {//少于5s
            CustomToast.showBlackToast(mContext.getResources().getString(R.string.at_least_5));
            recordingTime = 0;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            resetRecordView();
        }
    }

    private void resetRecordView() {
        imgStartRecord.setImageResource(R.drawable.icon_introduction_record_start);
        tvFlag.setText(R.string.press_talk);
    }

    /**
     * Abandons the take without calling onFinishedRecord, so nothing is transcoded or reported.
     */
    public void onCancel() {
        isRecording = false;
        recordingTime = 0;
        timer.stop();
        timer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * A running take is finished first and may start a transcode. The file at audioPath is then
     * deleted, and pending handler messages are dropped so no onFinish arrives for a detached
     * view.
     */
    @Override
    protected void onDetachedFromWindow() {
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
     * 停止录音
     */
    public void stopRecording() {
        if (isRecording) {
            isRecording = false;
            audioManager.release();
            onFinishedRecord(audioManager.getmCurrentPath());
        }
    }

    /**
     * 重置
     */
    public void reset() {
        if (isRecording) {
            isRecording = false;
            audioManager.release();
            recordingTime = 0;
            timer.stop();
            timer.setBase(SystemClock.elapsedRealtime());
            llRecord.setVisibility(VISIBLE);
        }
    }

    /**
     * 删除录音
     */
    private void deleteLocalAudio() {
        try {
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
     * The chronometer base is taken here rather than at touch-down, so preparation time is not
     * counted toward the five-second minimum.
     */
    @Override
    public void prepared() {
        isRecording = true;
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();
        if (onRecordListener != null) {
            onRecordListener.onStartRecord();
        }
    }

    @Override
    public void prepareFailed() {
        isRecording = false;
        audioManager.release();
    }

    /**
     * onFinish receives whole seconds and the path that holds the final audio, either the MP3 or,
     * if conversion was skipped or failed, the original WAV.
     */
    public interface onRecordListener {
        void onStartRecord();

        void onFinish(long duration, String audioPath);

        void onDelete();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Runs on the handler's thread, so audioPath is set and the listener is called
                // there, not on the conversion thread.
                case MSG_TRANSCODE_FINISHED: {
                    audioPath = (String) msg.obj;
                    if (onRecordListener !=null){
                        onRecordListener.onFinish(duration, audioPath);
                    }
                    break;
                }
            }
        }

    };

    /**
     * Empty paths, missing files and files shorter than 45 bytes skip conversion and report the
     * input path unchanged.
     */
    private void transcodeToMp3(final String input) {
        if (TextUtils.isEmpty(input)) {
            transcodeSuccess(input);
            return;
        }
        try {
            File file = new File(input);
            if (!file.exists()) {
                transcodeSuccess(input);
                return;
            }
            if(file.length() <45){
                transcodeSuccess(input);
                return;
            }
        } catch (Exception e) {
            transcodeSuccess(input);
            return;
        }

        // Conversion runs off the calling thread; every outcome returns through transcodeSuccess
        // to the handler.
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                String outputDirectory = AppConfiguration.cacheDir + "/mp3";
                File outFileFile = new File(outputDirectory);
                // mkdir creates only the last folder level, so the cache directory itself must
                // already exist.
                if (!outFileFile.exists()) {
                    outFileFile.mkdir();
                }

                String output = outputDirectory + File.separator + scoreId + ".mp3";
                File outFile = new File(output);
                // A new empty output file is created, or a leftover file with the same name is
                // deleted, before the converter writes to that path.
                if (!outFile.exists()) {
                    try {
                        outFile.createNewFile();
                    } catch (Exception ex) {
                        transcodeSuccess(input);
                        return;
                    }
                } else {
                    try {
                        outFile.delete();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                //录音转码
                CompressUtil util = CompressUtil.getInstance();
                util.convertToMp3(input, output);

                // An output over 10 bytes counts as converted: the WAV is deleted and the MP3 path
                // is reported. Otherwise the MP3 is removed and the WAV path is reported.
                if (outFile.length() > 10) {
                    File inFile = new File(input);
                    if (inFile.exists()) {
                        inFile.delete();
                    }
                    transcodeSuccess(output);
                } else {
                    outFile.delete();
                    transcodeSuccess(input);
                }
            }
        });
        task.start();

    }

    /**
     * Used for failures as well as successes: it just delivers whichever path holds the audio as
     * MSG_TRANSCODE_FINISHED.
     */
    private void transcodeSuccess(String path) {
        Message msg = this.handler.obtainMessage();
        msg.what = MSG_TRANSCODE_FINISHED;
        msg.obj = path;
        this.handler.sendMessage(msg);
    }


    private void checkRecordPermission() {

        // Without permission the request goes to permissionListener, which must be set first or
        // this throws a NullPointerException.
        if (PermissionManager.hasBasicPermissions(mContext)) {
            audioManager.prepare();
        } else {
            permissionListener.requestPermission();
        }

    }

}
