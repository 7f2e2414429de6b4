// Part of the iFlytek MSC stand-in: parameters and the no-engine error shared by recognizer and evaluator.
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

abstract class SpeechSession {
    final Map<String, String> params = new HashMap<>();

    SpeechSession(final InitListener listener) {
        if (listener != null) post(() -> listener.onInit(SpeechError.ERROR_ENGINE_NOT_INSTALLED));
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static SpeechError noEngine() {
        return new SpeechError(SpeechError.ERROR_ENGINE_NOT_INSTALLED, "speech engine not installed");
    }

    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) params.clear();
        else params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    /**
     * Drops the audio and always returns the no-engine code, while MSC feeds the bytes to the
     * running session.
     */
    public int writeAudio(byte[] data, int offset, int length) {
        return SpeechError.ERROR_ENGINE_NOT_INSTALLED;
    }

    public void cancel() {
    }

    public boolean destroy() {
        params.clear();
        return true;
    }
}
