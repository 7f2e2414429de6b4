/*
 * Response envelope with a success flag and an OnlineStateBean payload, read only through getters.
 */
package com.evredor.rongyun.model;

public class OnlineStateWrapper {
    private boolean success;
    private OnlineStateBean data;

    public boolean isSuccess() {
        return success;
    }

    public OnlineStateBean getData() {
        return data;
    }
}
