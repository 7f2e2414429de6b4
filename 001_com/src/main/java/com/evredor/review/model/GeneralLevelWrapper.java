/*
 * Response envelope pairing a success flag with the general level catalogs; data may be null.
 */
package com.evredor.review.model;

public class GeneralLevelWrapper {
    private boolean success;
    private GeneralLevelCatalogs data;

    public boolean isSuccess() {
        return success;
    }

    public GeneralLevelCatalogs getData() {
        return data;
    }
}
