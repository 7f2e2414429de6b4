/*
 * An envelope pairing SearchRadioData with a success flag, read-only.
 */
package com.evredor.discovery.model;

public class SearchRadioWrapper {
    private SearchRadioData data;
    private boolean success;

    public SearchRadioData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
