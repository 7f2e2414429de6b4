/*
 * A Runnable initialization step whose state can be polled through the is-methods and which can be
 * cancelled. Its listener receives progress, success, cancellation, or failure carrying a
 * DownloadException.
 */
package com.evredor.offlinedownload.architecture;

import com.evredor.offlinedownload.DownloadException;

public interface InitTask extends Runnable {

    public interface OnInitListener {
        public void onInitializing();
        public void onInitialized();
        public void onInitlialCanceled();
        public void onInitialFailed(DownloadException de);
    }

    public void run();

    public boolean isInitializing();

    public boolean isInitialized();

    public boolean isFailed();

    public void cancel();

    public boolean isCanceled();

}
