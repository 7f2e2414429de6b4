/*
 * An envelope pairing DictWordDetailData with a success flag, read-only.
 */
package com.evredor.dictionary.model;

public class DictWordDetailWrapper {
    private DictWordDetailData data;
    private boolean success;

    public DictWordDetailData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
