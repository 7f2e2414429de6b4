/*
 * Holds a final message and a public positon that starts at 0, so new
 * DownloadUtlccExeciseResEvent("ok") and new DownloadUtlccExeciseResEvent("ok", 0) look the same.
 */
package com.evredor.bean.event.utlcc;

/**
 * 下载utlcc资源返回Bean
 */
public class DownloadUtlccExeciseResEvent {

    public final String message;
    public int positon = 0;

    public DownloadUtlccExeciseResEvent(String message) {
        this.message = message;
    }

    public DownloadUtlccExeciseResEvent(String message, int positon) {
        this.message = message;
        this.positon = positon;
    }
}
