package com.evredor.utils;

import android.media.MediaRecorder;

import java.io.File;
import java.util.UUID;

/**
 * Records the microphone to an AMR file in a folder; each prepare() starts a new file.
 */
public class AudioManager {

    /** Told when recording has started. */
    public interface onPrepareListener {
        void prepared();
    }

    private final String mDir;
    private String mCurrentPath;
    private MediaRecorder mRecorder;
    private onPrepareListener mPrepareListener;

    public AudioManager(String dir) {
        mDir = dir;
    }

    public void setmPrepareListener(onPrepareListener listener) {
        mPrepareListener = listener;
    }

    public void prepare() {
        try {
            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A random name per recording, so a new file never overwrites an earlier one.
            File file = new File(dir, UUID.randomUUID() + ".amr");
            mCurrentPath = file.getAbsolutePath();
            mRecorder = new MediaRecorder();
            // MediaRecorder needs source, output format, encoder and file set in this order before
            // prepare() and start().
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mCurrentPath);
            mRecorder.prepare();
            mRecorder.start();
            // Reached only after start() succeeded.
            if (mPrepareListener != null) {
                mPrepareListener.prepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partly set-up recorder is freed, so the level getters return
            // their idle values. mCurrentPath still holds the new name.
            release();
        }
    }

    /** The input level from 1 to maxLevel; 1 when not recording. */
    public int getVoiceLevel(int maxLevel) {
        if (mRecorder != null) {
            try {
                // getMaxAmplitude is the peak since the previous call, 0 to 32767, so the result
                // is 1 to maxLevel. E.g. maxLevel 7, peak 16384: 7*16384/32768 + 1 = 4.
                return maxLevel * mRecorder.getMaxAmplitude() / 32768 + 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /** The input level as a fraction of full scale, 0 to 1; 0 when not recording. */
    public float getVoiceLevel() {
        if (mRecorder != null) {
            try {
                // This shares the peak reset with the other getter: either call starts a new
                // interval for both.
                return mRecorder.getMaxAmplitude() / 32768f;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /** Stops recording; the file stays at getmCurrentPath(). */
    public void release() {
        if (mRecorder != null) {
            try {
                // stop() throws when no audio has been captured yet, so the catch lets release()
                // still run.
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    public String getmCurrentPath() {
        return mCurrentPath;
    }
}
