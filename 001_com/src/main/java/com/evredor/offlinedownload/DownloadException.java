package com.evredor.offlinedownload;

/**
 * A failed download step, with a code telling what failed.
 */
public class DownloadException extends Exception {

    private final int errorCode;

    /**
     * The message is taken from the cause, while errorCode is kept separately for callers.
     */
    public DownloadException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
