/*
 * Pairs an area key with its localized name entry. The key starts as an empty string; the name has
 * no default and is null until assigned.
 */
package com.evredor.Rest.Model.Store;

import com.evredor.Rest.Model.LanguageEntry;

/**
 * Description:    地区，模型
 */
public class Area {

    private String lang_area_key = "";
    private LanguageEntry lang_area_name;

    public String getLang_area_key() {
        return lang_area_key;
    }

    public void setLang_area_key(String lang_area_key) {
        this.lang_area_key = lang_area_key;
    }

    public LanguageEntry getLang_area_name() {
        return lang_area_name;
    }

    public void setLang_area_name(LanguageEntry lang_area_name) {
        this.lang_area_name = lang_area_name;
    }
}
