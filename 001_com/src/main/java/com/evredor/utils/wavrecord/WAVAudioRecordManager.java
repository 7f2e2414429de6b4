/*
 * Records 16-bit mono PCM from the microphone into a WAV file under the given folder. prepare()
 * ends any earlier recording, reserves 44 header bytes in a new file, then starts the AudioRecord
 * and a writer thread that appends each buffer it reads. release() clears the flag, waits for that
 * thread to write the real header from its byte count, then frees the recorder. isRecording and
 * mVolumeData are shared between the caller's thread and the writer, hence volatile.
 */
package com.evredor.utils.wavrecord;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Records the microphone as a 16 kHz, 16-bit mono WAV file in a folder (the format the speech
 * scoring takes). Each prepare() starts a new file; release() stops and completes its header.
 * getVolumeData() gives the latest PCM buffer for the level meters.
 */
public class WAVAudioRecordManager {

    public static final int SAMPLE_RATE = 16000;

    /** Told whether recording could start. */
    public interface onPrepareListener {
        void prepared();

        void prepareFailed();
    }

    private final String mDir;
    /**
     * Set by each prepare() before recording starts, and kept after release() so the finished file
     * can be found.
     */
    private String mCurrentPath;
    private AudioRecord mRecord;
    private Thread mThread;
    private volatile boolean isRecording;
    private volatile byte[] mVolumeData;
    private onPrepareListener mPrepareListener;

    public WAVAudioRecordManager(String dir) {
        mDir = dir;
    }

    public void setmPrepareListener(onPrepareListener listener) {
        mPrepareListener = listener;
    }

    /**
     * Calling release() first means a second prepare() ends and completes the previous file before
     * starting a new one under a new random name.
     */
    public void prepare() {
        release();
        try {
            File dir = new File(mDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File file = new File(dir, UUID.randomUUID() + ".wav");
            mCurrentPath = file.getAbsolutePath();
            // At least 2048 bytes, which at 32000 bytes per second (16000 samples of 2 bytes each)
            // is 64 ms of audio per read.
            final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
            mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (mRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("microphone unavailable");
            }
            final RandomAccessFile out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            // Placeholder bytes for the header, overwritten once the data length is known at the
            // end.
            out.write(new byte[44]);
            mRecord.startRecording();
            isRecording = true;
            final AudioRecord record = mRecord;
            mThread = new Thread(() -> {
                byte[] buffer = new byte[bufferSize];
                long total = 0;
                try {
                    while (isRecording) {
                        int n = record.read(buffer, 0, buffer.length);
                        if (n > 0) {
                            out.write(buffer, 0, n);
                            total += n;
                            // A fresh array is made for each read, so the next read into buffer
                            // cannot change what getVolumeData callers are holding.
                            byte[] copy = new byte[n];
                            System.arraycopy(buffer, 0, copy, 0, n);
                            mVolumeData = copy;
                        }
                    }
                    // Runs after the loop ends, that is, after release() clears isRecording; an
                    // IOException skips this step, and the file keeps its zeroed header.
                    out.seek(0);
                    out.write(wavHeader(total));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            });
            mThread.start();
            // prepared() is called on the caller's thread right after the writer starts;
            // prepareFailed() is called after the partial setup has been released.
            if (mPrepareListener != null) {
                mPrepareListener.prepared();
            }
        } catch (Exception e) {
            e.printStackTrace();
            release();
            if (mPrepareListener != null) {
                mPrepareListener.prepareFailed();
            }
        }
    }

    /** The 44-byte header of a PCM WAV file holding dataLength bytes of samples. */
    static byte[] wavHeader(long dataLength) {
        // Bytes per second for mono 16-bit audio: 16000 x 2 = 32000. Every length is written low
        // byte first by shifting.
        long byteRate = SAMPLE_RATE * 2L;
        long riffLength = dataLength + 36;
        return new byte[]{
                'R', 'I', 'F', 'F', (byte) riffLength, (byte) (riffLength >> 8), (byte) (riffLength >> 16), (byte) (riffLength >> 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, 1, 0,
                (byte) SAMPLE_RATE, (byte) (SAMPLE_RATE >> 8), (byte) (SAMPLE_RATE >> 16), (byte) (SAMPLE_RATE >> 24),
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
                2, 0, 16, 0, 'd', 'a', 't', 'a',
                (byte) dataLength, (byte) (dataLength >> 8), (byte) (dataLength >> 16), (byte) (dataLength >> 24)};
    }

    /** The latest buffer of 16-bit little-endian samples; null before any was read. */
    public byte[] getVolumeData() {
        return mVolumeData;
    }

    public boolean isRecord() {
        return isRecording;
    }

    /** Stops recording and completes the file at getCurrentPath(). */
    public void release() {
        isRecording = false;
        if (mThread != null) {
            try {
                // Waits at most one second for the writer to finish its header before the recorder
                // is stopped.
                mThread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mThread = null;
        }
        if (mRecord != null) {
            try {
                mRecord.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecord.release();
            mRecord = null;
        }
        // Cleared so that level readers get null and voiceLevel returns 1 after recording ends.
        mVolumeData = null;
    }

    public String getCurrentPath() {
        return mCurrentPath;
    }

    /** The level of the latest buffer from 1 to maxLevel. */
    protected int voiceLevel(int maxLevel) {
        byte[] data = mVolumeData;
        if (data == null || data.length < 2) {
            return 1;
        }
        int peak = 0;
        for (int i = 0; i + 1 < data.length; i += 2) {
            // Each sample is two bytes, low byte first; the high byte keeps its sign through the
            // shift, so the short is signed.
            peak = Math.max(peak, Math.abs((short) ((data[i] & 0xFF) | (data[i + 1] << 8))));
        }
        // Scales the loudest sample: a peak of 16384 with maxLevel 7 gives 7 x 16384 / 32768 + 1 =
        // 4, and silence gives 1.
        return maxLevel * peak / 32768 + 1;
    }
}
