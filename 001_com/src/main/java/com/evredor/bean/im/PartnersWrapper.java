/*
 * Read-only envelope pairing a PartnersBean with an allNum count and a success flag that defaults
 * to false.
 */
package com.evredor.bean.im;

public class PartnersWrapper {
    private PartnersBean partners;
    private int allNum;
    private boolean success;

    public PartnersBean getPartners() {
        return partners;
    }

    public int getAllNum() {
        return allNum;
    }

    public boolean isSuccess() {
        return success;
    }
}
