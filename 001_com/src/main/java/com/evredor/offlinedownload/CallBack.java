/*
 * Listener for each stage of an offline download: initializing, connecting, downloading with
 * progress, pausing or canceling, completion and loading. Each failure callback carries a
 * DownloadException.
 */
package com.evredor.offlinedownload;

public interface CallBack {

    void onInitialized();

    void onInitializing();

    void onCompleted();

    void onStarted();//开始正式下载

    void onConnecting();//正在连接服务器中

    /**
     * Reports the content length and whether the server supports byte-range requests.
     */
    void onConnected(long total, boolean supportRanges);

    void onProgress(long finished, long total, int progress);//更新下载进度

    void onDownloadPaused();

    void onDownloadCanceled();

    void onFailed(DownloadException e);//下载失败

    void onConnectFailed(DownloadException e);

    void onInitialFailed(DownloadException e);

    void onInitStarted();

    void onInitlialCanceled();

    void onLoading();

    void onLoaded();

    void onLoadFailed(DownloadException e);

    void onLoadFormStarted();

    void onLoadCanceled();
}
