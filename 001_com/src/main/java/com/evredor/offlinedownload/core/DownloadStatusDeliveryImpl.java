/*
 * Moves each DownloadStatus onto the handler's thread and there turns its code back into the
 * matching CallBack method, the reverse of what DownloadResponseImpl does. Posts to one handler
 * run in the order they were made, so callbacks follow the order in which steps were reported.
 */
package com.evredor.offlinedownload.core;

import android.os.Handler;

import com.evredor.offlinedownload.CallBack;
import com.evredor.offlinedownload.architecture.DownloadStatus;
import com.evredor.offlinedownload.architecture.DownloadStatusDelivery;

/**
 * Calls each status's callback through the given handler (the main thread's).
 */
public class DownloadStatusDeliveryImpl implements DownloadStatusDelivery {

    private final Handler mHandler;

    public DownloadStatusDeliveryImpl(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void post(final DownloadStatus status) {
        mHandler.post(() -> deliver(status));
    }

    private static void deliver(DownloadStatus status) {
        CallBack callBack = status.getCallBack();
        // A status without a callback is dropped at this point, with no error.
        if (callBack == null) {
            return;
        }
        switch (status.getStatus()) {
            case DownloadStatus.STATUS_INITIALIZING:
                callBack.onInitializing();
                break;
            case DownloadStatus.STATUS_INITIALIZED:
                callBack.onInitialized();
                break;
            case DownloadStatus.STATUS_INIT_CANCELED:
                callBack.onInitlialCanceled();
                break;
            case DownloadStatus.STATUS_INIT_FAILED:
                callBack.onInitialFailed(status.getException());
                break;
            case DownloadStatus.STATUS_LOADED:
                callBack.onLoaded();
                break;
            // Unknown codes are ignored, so a new DownloadStatus code needs a case here or its
            // callback is never called.
            default:
                break;
        }
    }
}
