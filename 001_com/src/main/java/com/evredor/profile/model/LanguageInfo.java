/*
 * Serializable description of one language: a multilingual title plus two codes read from the JSON
 * keys lan_code and iso_code.
 */
package com.evredor.profile.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.course.model.internationlization.MultiLanguageModel;

import java.io.Serializable;

public class LanguageInfo implements Serializable {
    private MultiLanguageModel title;
    /**
     * The JSON key uses an underscore while the field is camel case, so the name mapping is needed
     * for Gson to fill it.
     */
    @SerializedName("lan_code")
    private String lanCode;
    @SerializedName("iso_code")
    private String isoCode;

    public MultiLanguageModel getTitle() {
        return title;
    }

    public void setTitle(MultiLanguageModel title) {
        this.title = title;
    }

    public String getLanCode() {
        return lanCode;
    }

    public void setLanCode(String lanCode) {
        this.lanCode = lanCode;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }
}
