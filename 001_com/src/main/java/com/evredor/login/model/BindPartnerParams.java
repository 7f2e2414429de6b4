/*
 * Request holder for a user, a language code, a partner id and a guide flag, with a getter and
 * setter for each.
 */
package com.evredor.login.model;

public class BindPartnerParams {

    private String lanCode;
    /**
     * partnerId is an int, while userId is a String.
     */
    private int partnerId;
    private String userId;
    private int guideFlag;

    /**
     * Leaves the strings null and both ints at 0.
     */
    public BindPartnerParams() {
    }

    /**
     * guideFlag stays 0 here; use the four-argument form to set it.
     */
    public BindPartnerParams(String lanCode, int partnerId, String userId) {
        this.lanCode = lanCode;
        this.partnerId = partnerId;
        this.userId = userId;
    }

    public BindPartnerParams(String lanCode, int partnerId, String userId, int guideFlag) {
        this.lanCode = lanCode;
        this.partnerId = partnerId;
        this.userId = userId;
        this.guideFlag = guideFlag;
    }

    public String getLanCode() {
        return lanCode;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGuideFlag() {
        return guideFlag;
    }

    public void setGuideFlag(int guideFlag) {
        this.guideFlag = guideFlag;
    }
}
