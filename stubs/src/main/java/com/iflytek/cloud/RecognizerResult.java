// Stand-in for iFlytek MSC's RecognizerResult: the JSON text of a recognition result.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String result;

    public RecognizerResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
