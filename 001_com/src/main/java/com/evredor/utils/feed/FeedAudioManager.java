/*
 * Records microphone audio into a new timestamp-named file in the given directory, and can also
 * stop recording, read input levels, or discard the recording. prepare() sets up and starts the
 * recorder, then reports the result through the optional listener. Between prepare() and
 * release(), the two getVoiceLevel overloads read the recorder's peak amplitude. cancel() releases
 * the recorder and then deletes the current file. A later prepare() reuses the existing recorder
 * if release() has not run.
 */
package com.evredor.utils.feed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.evredor.KuyuApplication;

import java.io.File;

/**
 * 录音管理类
 */
public class FeedAudioManager implements AudioManager.OnAudioFocusChangeListener {

    private MediaRecorder recorder;

    private String mDir;

    private String mCurrentPath;

    private boolean isReady;

    private onPrepareListener mPrepareListener;

    private AudioManager audioManager;

    public FeedAudioManager(String dir) {
        mDir = dir;
    }

    /**
     * 初始化音频录制器并开始录音
     */
    public void prepare() {
        // Cleared first so that any failure below leaves it false; it becomes true only after
        // recorder.prepare() succeeds.
        isReady = false;

        File dir = new File(mDir);

        if (!dir.exists()) {
            // mkdir() creates only the last path level, so the parent directories must already
            // exist.
            dir.mkdir();
        }

        File file = new File(dir, generateAudioFileName());

        try {
            mCurrentPath = file.getPath();

            if (recorder == null) {
                recorder = new MediaRecorder();
            } else {
                // reset() returns a reused recorder to its initial state so the settings below can
                // be applied again.
                recorder.reset();
            }

            recorder.setAudioChannels(2); // 设置录制立体声
            recorder.setAudioSamplingRate(16000); // 设置采样率
            // MediaRecorder needs the audio source before the output format, and the format before
            // the encoder and prepare().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            recorder.setOutputFile(mCurrentPath);
            recorder.prepare();

            isReady = true;

            recorder.start();

            // A failed focus request is caught on its own, so a recording that has started is
            // still reported as prepared.
            try {
                audioManager = (AudioManager) KuyuApplication.application.getSystemService(Context.AUDIO_SERVICE);
                audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mPrepareListener != null) {
                mPrepareListener.prepared();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from setup, prepare() or start() is reported as a failure.
            if (mPrepareListener != null) {
                mPrepareListener.prepareFailed();
            }
        }
    }

    private String generateAudioFileName() {
        return System.currentTimeMillis() + ".amr";
    }

    /**
     * 释放资源
     */
    public void release() {
        // stop() throws if nothing was recorded; that is caught on its own so the recorder is
        // still released.
        try {
            if (recorder != null) {
                recorder.setOnErrorListener(null);
                try {
                    recorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recorder.release();
                recorder = null;
            }

            // If prepare() never fetched the AudioManager, this throws, and the outer catch
            // swallows it.
            audioManager.abandonAudioFocus(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取音量等级，范围 1 ~ maxLevel
     */
    public int getVoiceLevel(int maxLevel) {
        try {
            // With maxLevel 7 and amplitude 16384: 7*16384/32768+1 = 4; the maximum 32767 gives 7.
            // A missing recorder makes this return 0.
            return maxLevel * recorder.getMaxAmplitude() / 32768 + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public float getVoiceLevel() {

        try {
            // Scales the amplitude to 0 up to just below 1, e.g. 16384 gives 0.5.
            return recorder.getMaxAmplitude() / 32768.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void cancel() {

        release();

        if (!TextUtils.isEmpty(mCurrentPath)) {
            File file = new File(mCurrentPath);
            if (file.exists()) {
                // mCurrentPath is kept, so getmCurrentPath() can still return this deleted file's
                // path.
                file.delete();
            }
        }
    }

    /**
     * 准备监听
     */
    public interface onPrepareListener {

        void prepared(); // 准备好了

        void prepareFailed(); // 准备失败

    }

    public String getmCurrentPath() {
        return mCurrentPath;
    }

    public void setmPrepareListener(onPrepareListener mPrepareListener) {
        this.mPrepareListener = mPrepareListener;
    }

    /**
     * Focus changes are ignored, so recording continues after focus is lost.
     */
    @Override
    public void onAudioFocusChange(int i) {

    }
}
