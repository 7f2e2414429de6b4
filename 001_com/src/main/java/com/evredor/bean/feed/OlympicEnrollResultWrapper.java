/*
 * Pairs a success flag with an OlympicEnrollResultBean payload; both default when absent.
 */
package com.evredor.bean.feed;

public class OlympicEnrollResultWrapper {
    private OlympicEnrollResultBean data;
    private boolean success;

    public OlympicEnrollResultBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
