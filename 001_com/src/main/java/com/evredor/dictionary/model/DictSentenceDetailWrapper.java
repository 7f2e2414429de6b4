/*
 * An envelope pairing DictSentenceDetailData with a success flag, read-only.
 */
package com.evredor.dictionary.model;

public class DictSentenceDetailWrapper {
    private DictSentenceDetailData data;
    private boolean success;

    public DictSentenceDetailData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
