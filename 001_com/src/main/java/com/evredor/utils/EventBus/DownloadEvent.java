package com.evredor.utils.EventBus;

/**
 * A step of the form download service, e.g. "nextForm".
 */
public class DownloadEvent {
    /**
     * Public and mutable; the text is kept as given, null included.
     */
    public String message;

    public DownloadEvent(String message) {
        this.message = message;
    }
}
