package com.evredor.offlinedownload.architecture;

import com.evredor.offlinedownload.DownloadException;

/**
 * Where a work reports the steps of preparing a chapter.
 */
public interface DownloadResponse {

    void onInitializing();

    void onInitialized();

    void onInitialCanceled();

    void onInitialFailed(DownloadException e);

    /**
     * InitWorkImpl reports this right after onInitialized.
     */
    void onLoaded();
}
