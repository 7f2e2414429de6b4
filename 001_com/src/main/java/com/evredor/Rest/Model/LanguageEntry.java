/*
 * Holds one text in several languages, one field for each, each starting as "", and reads or
 * writes the field chosen by SysUtils.getLang(). Gson maps the JSON keys "zh_CN" and "pt-BR" onto
 * zh and pt_BR. Reading falls back to English when the language code is not listed, or when the
 * slot for a language other than Chinese or English is empty. The class is Serializable, so every
 * field has to stay serializable.
 */
package com.evredor.Rest.Model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.SysUtils;

import java.io.Serializable;

/**
 * 语言实体类
 */
public class LanguageEntry implements Serializable , SystemLanguagization{
    /**
     * The JSON key is "zh_CN", not "zh".
     */
    @SerializedName("zh_CN")
    private String zh = "";
    // 英语
    private String en = "";
    // 日语
    private String ja = "";
    private String de = "";
    private String ko = "";
    private String fr = "";
    private String ar = "";
    private String es = "";
    /**
     * Neither getSysLanged nor setSysLanged has a case that reaches this field, so it is read and
     * written only through getPt_BR and setPt_BR.
     */
    @SerializedName("pt-BR")
    private String pt_BR = "";

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public String getJa() {
        return ja;
    }

    public void setJa(String ja) {
        this.ja = ja;
    }

    public String getKo() {
        return ko;
    }

    public void setKo(String ko) {
        this.ko = ko;
    }

    public String getEs() {
        return es;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public String getPt_BR() {
        return pt_BR;
    }

    public void setPt_BR(String pt_BR) {
        this.pt_BR = pt_BR;
    }

    /**
     * 获取国际化
     */
    @Override
    public String getSysLanged() {
        String SysLang = SysUtils.getLang();
        switch (SysLang){
            // Chinese and English are returned as they are, even when empty; the other languages
            // go through checkEmpty. With language "ja", ja "" and en "Hello", the result is
            // "Hello"; with language "zh" and zh "", it is "".
            case "zh":
                return getZh();
            case "en":
                return getEn();
            case "es":
                return checkEmpty(getEs());
            case "ja":
                return checkEmpty(getJa());
            case "ar":
                return checkEmpty(getAr());
            case "de":
                return checkEmpty(getDe());
            case "ko":
                return checkEmpty(getKo());
            case "fr":
                return checkEmpty(getFr());
            // Any code not listed, such as "pt", gives the English text.
            default: return getEn();
        }
    }
    /**
     * 设置国际化
     */
    public void setSysLanged(String text) {
        // Only the slot for the current language is written. An unlisted code writes into en,
        // which replaces the English text that the other languages fall back to.
        String SysLang = SysUtils.getLang();
        switch (SysLang) {
            case "zh":
                setZh(text);
                break;
            case "en":
                setEn(text);
                break;
            case "es":
                setEs(text);
                break;
            case "ja":
                setJa(text);
                break;
            case "de":
                setDe(text);
                break;
            case "ko":
                setKo(text);
                break;
            case "ar":
                setAr(text);
                break;
            case "fr":
                setFr(text);
                break;
            default:
                setEn(text);
                break;
        }
    }

    /**
     * 判空，返回英文
     */
    private String checkEmpty(String text) {
        // TextUtils.isEmpty treats null and "" alike. The English fallback can itself be "".
        return TextUtils.isEmpty(text)? getEn(): text;
    }

}
