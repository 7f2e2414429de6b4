/*
 * Holds two lists of LanguageInfo, a hot list and the full list. Each entry carries a
 * multi-language title, a language code and a country ISO code. LanguageInfo is a non-static inner
 * class, so each entry belongs to an enclosing LanguagesListBean instance.
 */
package com.evredor.profile.model;

import com.evredor.course.model.internationlization.MultiLanguageModel;

import java.io.Serializable;
import java.util.List;

public class LanguagesListBean {
    /**
     * Both lists have no default and stay null until they are set.
     */
    private List<LanguageInfo> hotLangs;

    private List<LanguageInfo> langs;

    public List<LanguageInfo> getHotLangs() {
        return hotLangs;
    }

    public void setHotLangs(List<LanguageInfo> hotLangs) {
        this.hotLangs = hotLangs;
    }

    public List<LanguageInfo> getLangs() {
        return langs;
    }

    public void setLangs(List<LanguageInfo> langs) {
        this.langs = langs;
    }

    public class LanguageInfo implements Serializable{
        //语言名称
        private MultiLanguageModel title;
        //语言标志码
        private String lanCode;
        //国家代码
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
}
