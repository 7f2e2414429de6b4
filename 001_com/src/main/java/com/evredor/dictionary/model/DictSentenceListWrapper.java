/*
 * An envelope pairing DictSentenceListData with a success flag, read-only.
 */
package com.evredor.dictionary.model;

public class DictSentenceListWrapper {
    private DictSentenceListData data;
    private boolean success;

    public DictSentenceListData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
