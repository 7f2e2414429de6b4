/*
 * One language entry from JSON: its short code and a LanguageEntry name, which getNameStr reads in
 * the system language.
 */
package com.evredor.Rest.Model.User;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.LanguageEntry;

import java.io.Serializable;

public class Tongue implements Serializable {

    @SerializedName("lan_code")
    private String lan_code = "";               //语言缩写
    @SerializedName("name")
    private LanguageEntry name;                 //语言名称

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    /**
     * Never returns null: a missing name yields a fresh LanguageEntry that is not stored, so
     * changes made to it do not reach this object.
     */
    public LanguageEntry getName() {
        return name == null ? new LanguageEntry() : name;
    }

    public String getNameStr() {
        return name == null ? "" : name.getSysLanged();
    }

    public void setName(LanguageEntry name) {
        this.name = name;
    }

}
