// Stand-in for Youdao's online Translator: the translation service is not reachable, so every lookup reports a network error.
package com.youdao.sdk.ydonlinetranslate;

import android.os.Handler;
import android.os.Looper;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

public class Translator {
    private final TranslateParameters parameters;

    private Translator(TranslateParameters parameters) {
        this.parameters = parameters;
    }

    public static Translator getInstance(TranslateParameters parameters) {
        return new Translator(parameters);
    }

    public void lookup(String input, final String requestId, final TranslateListener listener) {
        if (listener == null) return;
        final TranslateErrorCode code = input == null || input.trim().isEmpty()
                ? TranslateErrorCode.INPUT_PARAM_ILLEGAL : TranslateErrorCode.NETWORK_ERROR;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(code, requestId));
    }
}
