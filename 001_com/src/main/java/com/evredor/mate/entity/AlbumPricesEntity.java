/*
 * Holds only a success flag, which is false unless set.
 */
package com.evredor.mate.entity;

public class AlbumPricesEntity {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
