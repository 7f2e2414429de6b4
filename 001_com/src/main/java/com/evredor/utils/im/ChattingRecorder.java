package com.evredor.utils.im;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.evredor.KuyuApplication;

import java.io.File;

/**
 * Records a voice message to an AMR file in the cache. While recording the callback hears
 * onProgress with the seconds so far (every progressInterval ms); at stop(), or when maxDuration
 * is reached, it hears onSuccess(path, seconds). A recording shorter than minDuration, or one the
 * recorder could not make, ends in onError ("recordExceptionCaught" for the latter).
 */
public class ChattingRecorder {

    private final IWxCallback callback;
    private final int maxDuration;
    private final int progressInterval;
    private final int minDuration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // maxDuration and minDuration are in milliseconds, compared with the wall-clock time
            // since start.
            long elapsed = System.currentTimeMillis() - startTime;
            // Reaching maxDuration ends the recording as a normal stop, which can report success.
            if (elapsed >= maxDuration) {
                stop();
                return;
            }
            // Whole seconds, rounded down: 2,900 ms reports 2.
            callback.onProgress((int) (elapsed / 1000));
            handler.postDelayed(this, progressInterval);
        }
    };

    public ChattingRecorder(IWxCallback callback, int maxDuration, int progressInterval, int minDuration) {
        this.callback = callback;
        this.maxDuration = maxDuration;
        this.progressInterval = progressInterval;
        this.minDuration = minDuration;
    }

    public void startRecorder() {
        // A recorder left from an earlier start is freed, and its recording is dropped without a
        // callback.
        recycle();
        try {
            file = new File(KuyuApplication.application.getCacheDir(), "chat_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // The clock starts only after start() succeeds, so setup time is not counted.
            startTime = System.currentTimeMillis();
            handler.postDelayed(progress, progressInterval);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed setup leaves no recorder, so a later stop() or cancel() does nothing.
            recycle();
            callback.onError(0, "recordExceptionCaught");
        }
    }

    /** Ends the recording and reports it. */
    public void stop() {
        if (recorder == null) {
            return;
        }
        // The length is taken before stopping, so the time spent stopping is not counted.
        long duration = System.currentTimeMillis() - startTime;
        boolean stopped = finish();
        // MediaRecorder.stop() throws when no valid data was recorded, for example right after
        // start.
        if (!stopped) {
            callback.onError(0, "recordExceptionCaught");
        } else if (duration < minDuration) {
            file.delete();
            callback.onError(0, "record time short");
        } else {
            // Rounded to the nearest second, at least 1: 1,499 ms gives 1 and 1,500 gives 2.
            callback.onSuccess(file.getAbsolutePath(), (int) Math.max(1, (duration + 500) / 1000));
        }
    }

    /** Ends the recording and throws it away, without a callback. */
    public void cancel() {
        if (recorder != null) {
            finish();
            file.delete();
        }
    }

    private boolean finish() {
        // Progress ticks stop first, so none runs against a released recorder. The recorder is
        // released even when stop fails.
        handler.removeCallbacks(progress);
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        return ok;
    }

    /** The loudest level since the last call, 0 to 32767. */
    public int getAmplitude() {
        try {
            // A recorder that cannot report a level reads as silence.
            return recorder == null ? 0 : recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Frees the recorder (a recording in progress is dropped). */
    public void recycle() {
        // Only the recorder is freed; any file already written stays in the cache.
        handler.removeCallbacks(progress);
        if (recorder != null) {
            try {
                recorder.release();
            } catch (RuntimeException ignored) {
            }
            recorder = null;
        }
    }
}
