/*
 * Holds eight string order parameters, a success flag and a data field of the same class, so one
 * instance can serve as the envelope and its data as the payload. Values such as timestamp stay
 * text, so any numeric use needs parsing first.
 */
package com.evredor.bean;

public class WXOrderParams {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageValue;
    private String pay_sign;
    private String out_trade_no;
    /**
     * Same type as the enclosing object, so reading order fields from an envelope goes through
     * getData() first; the envelope's own string fields may then be null.
     */
    private WXOrderParams data;
    private boolean success;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPay_sign() {
        return pay_sign;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public WXOrderParams getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
