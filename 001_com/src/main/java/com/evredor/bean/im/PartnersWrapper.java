package com.evredor.bean.im;

public class PartnersWrapper {
    private Object partners;
    private Object allNum;
    private boolean success;

    public Object getPartners() {
        return partners;
    }

    public Object getAllNum() {
        return allNum;
    }

    public boolean isSuccess() {
        return success;
    }
}
