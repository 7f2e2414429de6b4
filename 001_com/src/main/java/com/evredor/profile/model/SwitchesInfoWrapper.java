/*
 * Response envelope pairing a success flag with the bean that holds the feature switch list.
 */
package com.evredor.profile.model;

public class SwitchesInfoWrapper {
    private SwitchesInfoBean data;
    private boolean success;

    public SwitchesInfoBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
