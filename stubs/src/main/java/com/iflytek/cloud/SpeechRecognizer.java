// Stand-in for iFlytek MSC's SpeechRecognizer: with no engine every start reports an error to the listener.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer extends SpeechSession {
    private SpeechRecognizer(InitListener listener) {
        super(listener);
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer(listener);
    }

    public int startListening(final RecognizerListener listener) {
        if (listener != null) post(() -> listener.onError(noEngine()));
        return SpeechError.ERROR_ENGINE_NOT_INSTALLED;
    }

    public boolean isListening() {
        return false;
    }

    public void stopListening() {
    }
}
