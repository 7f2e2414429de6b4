/*
 * Each DownloadResponse method maps to one DownloadStatus code and posts it together with the
 * callback given at construction. STATUS_INIT_FAILED is the only status that carries an exception;
 * the others pass null.
 */
package com.evredor.offlinedownload.core;

import com.evredor.offlinedownload.CallBack;
import com.evredor.offlinedownload.DownloadException;
import com.evredor.offlinedownload.architecture.DownloadResponse;
import com.evredor.offlinedownload.architecture.DownloadStatus;
import com.evredor.offlinedownload.architecture.DownloadStatusDelivery;

/**
 * Turns each reported step into a DownloadStatus for the callback and hands it to the delivery
 * (which calls back on the main thread).
 */
public class DownloadResponseImpl implements DownloadResponse {

    private final DownloadStatusDelivery mDelivery;
    /**
     * If this is null, DownloadStatusDeliveryImpl drops each status it delivers.
     */
    private final CallBack mCallBack;

    public DownloadResponseImpl(DownloadStatusDelivery delivery, CallBack callBack) {
        mDelivery = delivery;
        mCallBack = callBack;
    }

    /**
     * A new status is built for each step, so every posted message keeps its own code and
     * exception. The delivery decides which thread the callback runs on.
     */
    private void post(int status, DownloadException e) {
        mDelivery.post(new DownloadStatus(status, e, mCallBack));
    }

    @Override
    public void onInitializing() {
        post(DownloadStatus.STATUS_INITIALIZING, null);
    }

    @Override
    public void onInitialized() {
        post(DownloadStatus.STATUS_INITIALIZED, null);
    }

    @Override
    public void onInitialCanceled() {
        post(DownloadStatus.STATUS_INIT_CANCELED, null);
    }

    @Override
    public void onInitialFailed(DownloadException e) {
        post(DownloadStatus.STATUS_INIT_FAILED, e);
    }

    @Override
    public void onLoaded() {
        post(DownloadStatus.STATUS_LOADED, null);
    }
}
