/*
 * Lifecycle contract for one download: start, pause, cancel, destroy and a running check. A
 * destroyed downloader reports its key and itself to a listener.
 */
package com.evredor.offlinedownload.architecture;

public interface Downloader {

    public interface OnDownloaderDestroyedListener {
        public void onDestroyed(String key, Downloader mDownloader);
    }

    public void start();

    public void pause();

    public void cancel();

    public void onDestroy();

    public boolean isRunning();

}
