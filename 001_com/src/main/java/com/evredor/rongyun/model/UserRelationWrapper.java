/*
 * Response envelope carrying a success flag and a UserRelationData payload.
 */
package com.evredor.rongyun.model;

public class UserRelationWrapper {
    private UserRelationData data;
    private boolean success;

    public UserRelationData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
