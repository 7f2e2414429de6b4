/*
 * An envelope pairing a DictIndexFilterData payload with a success flag, with no setters.
 */
package com.evredor.dictionary.model;

public class DictIndexFilterWrapper {
    private DictIndexFilterData data;
    private boolean success;

    public DictIndexFilterData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
