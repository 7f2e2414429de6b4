// Stand-in for Youdao's OcrTranslateListener.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.ydtranslate.TranslateErrorCode;

public interface OcrTranslateListener {
    void onResult(OCRTranslateResult result, String input, String requestId);

    void onError(TranslateErrorCode code, String requestId);
}
