package com.evredor.offlinedownload.architecture;

import com.evredor.offlinedownload.CallBack;
import com.evredor.offlinedownload.DownloadException;

/**
 * One step of a chapter's preparation, to be told to its callback on the main thread. The codes
 * are those InitTaskImpl uses for its own state.
 */
public class DownloadStatus {

    public static final int STATUS_INITIALIZING = 109;
    public static final int STATUS_INITIALIZED = 110;
    public static final int STATUS_INIT_CANCELED = 111;
    public static final int STATUS_INIT_FAILED = 112;
    /** The chapter's form information is loaded: the chapter is ready. */
    public static final int STATUS_LOADED = 113;

    private final int status;
    private final DownloadException exception;
    private final CallBack callBack;

    /**
     * exception is non-null only for STATUS_INIT_FAILED. callBack may be null, and delivery then
     * drops the status.
     */
    public DownloadStatus(int status, DownloadException exception, CallBack callBack) {
        this.status = status;
        this.exception = exception;
        this.callBack = callBack;
    }

    public int getStatus() {
        return status;
    }

    public DownloadException getException() {
        return exception;
    }

    public CallBack getCallBack() {
        return callBack;
    }
}
