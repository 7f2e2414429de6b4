/*
 * Holds one text in English and Chinese, and reads or writes the copy that matches the language
 * code from SysUtils.getLang.
 */
package com.evredor.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.SystemLanguagization;
import com.evredor.utils.SysUtils;

public class SimpleLanguageModel implements SystemLanguagization {

    private String en;
    /**
     * Maps the hyphenated key zh-cn, which cannot be a Java identifier, onto this field when Gson
     * writes or parses the object.
     */
    @SerializedName("zh-cn")
    private String zh_cn;

    public String getZh_cn() {
        return zh_cn;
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

    @Override
    public String getSysLanged() {
        // Only "zh" selects the Chinese text; "en" and every other code fall to English, so a code
        // such as "fr" returns en. A null code would throw, since switching on a null String
        // raises NullPointerException.
        switch (SysUtils.getLang()) {
            case "zh":
                return getZh_cn();
            case "en":
                return getEn();
            default:
                return getEn();
        }
    }

    /**
     * Writes only the field chosen for the current code and leaves the other language untouched:
     * "zh" stores into zh_cn, anything else into en.
     */
    public void setSysLanged(String value) {
        switch (SysUtils.getLang()) {
            case "zh":
                setZh_cn(value);
                break;
            case "en":
                setEn(value);
                break;
            default:
                setEn(value);
                break;
        }
    }
}
