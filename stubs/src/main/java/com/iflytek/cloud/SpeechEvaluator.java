// Stand-in for iFlytek MSC's SpeechEvaluator: with no engine every start reports an error to the listener.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechEvaluator extends SpeechSession {
    private SpeechEvaluator(InitListener listener) {
        super(listener);
    }

    public static SpeechEvaluator createEvaluator(Context context, InitListener listener) {
        return new SpeechEvaluator(listener);
    }

    public int startEvaluating(String text, String params, final EvaluatorListener listener) {
        if (listener != null) post(() -> listener.onError(noEngine()));
        return SpeechError.ERROR_ENGINE_NOT_INSTALLED;
    }

    public boolean isEvaluating() {
        return false;
    }

    public void stopEvaluating() {
    }
}
