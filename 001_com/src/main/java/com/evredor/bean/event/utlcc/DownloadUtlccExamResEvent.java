/*
 * Carries a fixed message string and a mutable positon index, which stays 0 unless the
 * two-argument constructor supplies another value.
 */
package com.evredor.bean.event.utlcc;

/**
 * 下载utlcc试题资源返回Bean
 */
public class DownloadUtlccExamResEvent {

    public final String message;
    public int positon = 0;

    public DownloadUtlccExamResEvent(String message) {
        this.message = message;
    }

    public DownloadUtlccExamResEvent(String message, int positon) {
        this.message = message;
        this.positon = positon;
    }
}
