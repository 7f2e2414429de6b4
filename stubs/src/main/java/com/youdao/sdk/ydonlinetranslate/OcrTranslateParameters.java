// Stand-in for Youdao's OcrTranslateParameters: languages and timeout of a picture lookup.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

public class OcrTranslateParameters {
    private Language from;
    private Language to;
    private int timeout;

    public int getTimeout() {
        return timeout;
    }

    public static class Builder {
        private final OcrTranslateParameters p = new OcrTranslateParameters();

        public Builder timeout(int millis) {
            p.timeout = millis;
            return this;
        }

        public Builder from(Language from) {
            p.from = from;
            return this;
        }

        public Builder to(Language to) {
            p.to = to;
            return this;
        }

        public OcrTranslateParameters build() {
            return p;
        }
    }
}
