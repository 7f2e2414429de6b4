/*
 * Holds one text in several languages for Gson-parsed fields, and reads or writes the variant for
 * the current app language. Chinese text can arrive under two keys, which are merged on read.
 */
package com.evredor.course.model.internationlization;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.SystemLanguagization;
import com.evredor.utils.SysUtils;

import java.io.Serializable;

/**
 * Function:多语言字段实体
 */
public class MultiLanguageModel implements SystemLanguagization,Serializable{
    private String en;
    /**
     * The keys "zh-CN" and "zh_CN" fill separate fields. getZh_cn prefers the underscore field and
     * falls back to the hyphen one when that is null or empty.
     */
    @SerializedName("zh-CN")
    private String zh;
    @SerializedName("zh_CN")
    private String zh_cn;
    private String fr;

    public String getZh_cn() {
        return TextUtils.isEmpty(zh_cn)?zh:zh_cn;
    }

    public void setZh_cn(String zh_cn) {
        this.zh_cn = zh_cn;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    /**
     * "zh" returns the Chinese text and every other code returns English. lang must not be null,
     * since a switch on a null String throws NullPointerException.
     */
    @Override
    public String getSysLanged() {
        String lang = SysUtils.getLang();
        switch (lang) {
            case "zh":
                return getZh_cn();
            case "en":
                return getEn();
            default:
                return getEn();
        }
    }

    /**
     * Mirrors getSysLanged. Under "zh" the text goes into zh_cn and the hyphen-keyed field is left
     * unchanged; otherwise it goes into en.
     */
    public void setSysLanged(String target) {
        String lang = SysUtils.getLang();
        switch (lang) {
            case "zh":
                setZh_cn(target);
                break;
            case "en":
                setEn(target);
                break;
            default:
                setEn(target);
                break;
        }
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }
}
