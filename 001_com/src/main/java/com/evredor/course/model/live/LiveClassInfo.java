/*
 * Holds two strings for a live class, which Gson reads from the JSON keys WeixinCode and WeixinNo
 * into verificationCode and wechatId. The accessors pass them through unchanged, and both stay
 * null when never set.
 */
package com.evredor.course.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveClassInfo implements Serializable {

    @SerializedName("WeixinCode")
    private String verificationCode;
    @SerializedName("WeixinNo")
    private String wechatId;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }
}
