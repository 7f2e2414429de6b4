package com.evredor.bean.im;

public class PartnersWrapper {
    private PartnersBean partners;
    private Object allNum;
    private boolean success;

    public PartnersBean getPartners() {
        return partners;
    }

    public Object getAllNum() {
        return allNum;
    }

    public boolean isSuccess() {
        return success;
    }
}
