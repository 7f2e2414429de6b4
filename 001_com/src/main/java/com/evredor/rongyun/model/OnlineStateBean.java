/*
 * Holds one integer status with a getter and no setter.
 */
package com.evredor.rongyun.model;

public class OnlineStateBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
