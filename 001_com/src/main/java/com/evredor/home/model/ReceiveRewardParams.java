/*
 * Pairs a reward id with a user id, both set once in the constructor.
 */
package com.evredor.home.model;

public class ReceiveRewardParams {
    private String id;
    private String userId;

    public ReceiveRewardParams(String id, String userId) {
        this.id = id;
        this.userId = userId;
    }
}
