// Stand-in for Youdao's TranslateParameters: source and target language of a lookup.
package com.youdao.sdk.ydtranslate;

import com.youdao.sdk.app.Language;

public class TranslateParameters {
    private Language from;
    private Language to;

    public Language getFrom() {
        return from;
    }

    public Language getTo() {
        return to;
    }

    public static class Builder {
        private final TranslateParameters p = new TranslateParameters();

        public Builder from(Language from) {
            p.from = from;
            return this;
        }

        public Builder to(Language to) {
            p.to = to;
            return this;
        }

        public TranslateParameters build() {
            return p;
        }
    }
}
