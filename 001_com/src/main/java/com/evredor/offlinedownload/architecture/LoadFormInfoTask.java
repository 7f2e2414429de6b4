/*
 * A Runnable step that loads form information, can be polled through its is-methods and can be
 * cancelled. Its listener reports loading, loaded, cancellation, or failure with a
 * DownloadException.
 */
package com.evredor.offlinedownload.architecture;

import com.evredor.offlinedownload.DownloadException;

public interface LoadFormInfoTask extends Runnable {

    public interface OnLoadListener {
        public void onLoading();
        public void onLoaded();
        public void onLoadCanceled();
        public void onLoadFailed(DownloadException de);
    }

    public void run();

    public boolean isLoading();

    public boolean isLoaded();

    public boolean isFailed();

    public void cancel();

    public boolean isCanceled();
}
