/*
 * Hands a DownloadStatus onward; InitTaskManager builds its implementation around a main-thread
 * Handler.
 */
package com.evredor.offlinedownload.architecture;

public interface DownloadStatusDelivery {

    public void post(DownloadStatus mDownloadStatus);
}
