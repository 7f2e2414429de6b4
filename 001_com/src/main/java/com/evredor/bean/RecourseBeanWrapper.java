/*
 * Pairs a success flag with one ResourceInfoBean; resourceInfo stays null and success stays false
 * until their setters are called.
 */
package com.evredor.bean;

public class RecourseBeanWrapper {
    private ResourceInfoBean resourceInfo;
    private boolean success;

    public ResourceInfoBean getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(ResourceInfoBean resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
