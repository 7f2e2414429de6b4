/*
 * Response envelope pairing a success flag with the country lists bean; data may be null.
 */
package com.evredor.profile.model;

public class CountriesListWrapper {
    private boolean success;
    private CountriesListBean data;

    public boolean isSuccess() {
        return success;
    }

    public CountriesListBean getData() {
        return data;
    }
}
