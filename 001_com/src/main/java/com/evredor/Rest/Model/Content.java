/*
 * Holds the same text as two lists of strings, Chinese and English, and through
 * SystemLanguagization returns the list matching the system language; both start as empty lists.
 */
package com.evredor.Rest.Model;

import com.evredor.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class Content implements SystemLanguagization<List<String>> {

    private List<String> zh;
    private List<String> en;

    public Content() {
        zh = new ArrayList<>();
        en = new ArrayList<>();
    }

    public List<String> getEn() {
        return en;
    }

    public void setEn(List<String> en) {
        this.en = en;
    }

    public List<String> getZh() {
        return zh;
    }

    public void setZh(List<String> zh) {
        this.zh = zh;
    }

    /**
     * Only "zh" selects the Chinese list; "en" and any other language code fall back to English.
     */
    @Override
    public List<String> getSysLanged() {
        switch (SysUtils.getLang()) {
            case "zh":
                return getZh();
            case "en":
                return getEn();
            default:
                return getEn();
        }
    }

    private List<String> checkEmpty(List<String> s) {
        return s == null ? getEn() : s;
    }
}
