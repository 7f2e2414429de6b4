/*
 * Callbacks for starting and stopping playback of a recording.
 */
package com.evredor.component.audio.record.listener;

/**
 * 录音组件播放录音监听器
 *
 */
public interface IPlayListener {

    void playRecord();

    void stopPlayRecord();
}
