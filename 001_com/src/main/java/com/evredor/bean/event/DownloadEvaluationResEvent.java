/*
 * Carries a result message and a positon index that stays 0 unless the two-argument constructor
 * sets it.
 */
package com.evredor.bean.event;

/**
 * 课程语音评测资源下载结果
 */
public class DownloadEvaluationResEvent {
    public final String message;
    public int positon = 0;


    public DownloadEvaluationResEvent(String message) {
        this.message = message;
    }

    public DownloadEvaluationResEvent(String message, int positon) {
        this.message = message;
        this.positon = positon;
    }

}
