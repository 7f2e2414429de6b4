// Stand-in for Youdao's TranslateErrorCode.
package com.youdao.sdk.ydtranslate;

public enum TranslateErrorCode {
    /**
     * Youdao's enum has more codes.
     */
    NETWORK_ERROR, INPUT_PARAM_ILLEGAL, UNKNOWN
}
