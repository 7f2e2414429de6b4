// Stand-in for iFlytek MSC's SpeechError: an error code with its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** Reported when the speech engine is not present, which is always the case here. */
    public static final int ERROR_ENGINE_NOT_INSTALLED = 21001;
    private final int code;

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    public SpeechError(int code) {
        this(code, "error code " + code);
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorDescription() {
        return getMessage();
    }

    @Override
    public String toString() {
        return getMessage() + " (error code:" + code + ")";
    }
}
