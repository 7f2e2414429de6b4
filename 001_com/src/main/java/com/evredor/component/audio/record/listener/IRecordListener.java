/*
 * Callbacks for recording start, finish with its duration and file path, deletion and avatar
 * clicks.
 */
package com.evredor.component.audio.record.listener;

/**
 * 录音组件期望的监听器
 *
 */
public interface IRecordListener {

    void onStartRecord();

    void onFinish(long recordTime, String filePath);

    void onDelete();

    void onAvatarViewClick();

}
