/*
 * Holds one learned language: its localized name entry, language code and flag string, and it can
 * be serialized.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.LanguageEntry;

import java.io.Serializable;

/**
 * 学会语言
 */

public class LanguageSkill implements Serializable {

    /**
     * Serializing an instance fails unless the LanguageEntry held here is itself serializable.
     */
    private LanguageEntry name;

    private String lan_code = "";

    private String flag = "";

    /**
     * getName and getNameSysLanged return the same value, and both give "" when name is null.
     */
    public String getName() {
        return name == null ? "" : name.getSysLanged();
    }

    public String getNameSysLanged(){
        return name == null ? "" : name.getSysLanged();
    }

    public void setName(LanguageEntry name) {
        this.name = name;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

}
