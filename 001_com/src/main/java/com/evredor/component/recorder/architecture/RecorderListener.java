/*
 * Recording events: start, finish with duration and local file path, and deletion.
 */
package com.evredor.component.recorder.architecture;

/**
 * 录音事件监听
 */
public interface RecorderListener {
    void recorderStart();

    void recorderFinished(long duration, String localPath);

    void recordDelete();
}
