/*
 * An envelope pairing a DictIndexSentenceData payload with a success flag, read-only.
 */
package com.evredor.dictionary.model;

public class DictIndexSentenceWrapper {
    private DictIndexSentenceData data;
    private boolean success;

    public DictIndexSentenceData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
