/*
 * Holds a type and a user id, set once in the constructor and exposed by no getter.
 */
package com.evredor.mine.model;

public class ReceivePrizeParams {
    private String type;
    private String userId;

    public ReceivePrizeParams(String type, String userId) {
        this.type = type;
        this.userId = userId;
    }
}
