// Stand-in for Youdao's OcrTranslate: the picture translation service is not reachable, so every lookup reports a network error.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;

/**
 * Lookups never reach a service in this stub: an empty or null image gets INPUT_PARAM_ILLEGAL and
 * any other gets NETWORK_ERROR, while the Youdao SDK sends the picture off for recognition and
 * translation.
 */
public class OcrTranslate {
    private final OcrTranslateParameters parameters;

    private OcrTranslate(OcrTranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static OcrTranslate getInstance(OcrTranslateParameters parameters) {
        return new OcrTranslate(parameters);
    }

    public void lookup(String base64Image, final String requestId, final OcrTranslateListener listener) {
        if (listener == null) return;
        final TranslateErrorCode code = base64Image == null || base64Image.isEmpty()
                ? TranslateErrorCode.INPUT_PARAM_ILLEGAL : TranslateErrorCode.NETWORK_ERROR;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(code, requestId));
    }
}
