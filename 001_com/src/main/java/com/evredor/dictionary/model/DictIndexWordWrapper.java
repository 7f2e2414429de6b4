/*
 * An envelope pairing DictIndexWordData with a success flag, read-only.
 */
package com.evredor.dictionary.model;

public class DictIndexWordWrapper {
    private DictIndexWordData data;
    private boolean success;

    public DictIndexWordData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
