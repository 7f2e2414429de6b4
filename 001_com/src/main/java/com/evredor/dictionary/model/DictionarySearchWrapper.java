/*
 * An envelope pairing DictionarySearchData with a success flag, read-only.
 */
package com.evredor.dictionary.model;

public class DictionarySearchWrapper {
    private DictionarySearchData data;
    private boolean success;

    public DictionarySearchData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
