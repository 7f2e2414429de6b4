/*
 * Holds a language code, display name, flag, tag marker and optional LanguageEntry for a list
 * sorted by the zzletterssidebar library. It extends SortModel, marks name as the sort field and
 * overrides the sort-letter accessors to use its own field.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.LanguageEntry;

import me.zhouzhuo.zzletterssidebar.anotation.Letter;
import me.zhouzhuo.zzletterssidebar.entity.SortModel;

public class SortLanguageBean extends SortModel {
    private String lan_code = "";
    @Letter(isSortField = true)
    private String name = "";
    private String sortLetters = "";
    private boolean isTag = false;
    private LanguageEntry languageEntry;

    private String flag = "";

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getSortLetters() {
        return sortLetters;
    }

    @Override
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }


    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    /**
     * Never returns null: when no entry is set, it returns a new LanguageEntry on every call
     * without storing it, so changes made to that object are lost.
     */
    public LanguageEntry getLanguageEntry() {
        return languageEntry == null ? new LanguageEntry() : languageEntry;
    }

    public void setLanguageEntry(LanguageEntry languageEntry) {
        this.languageEntry = languageEntry;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (o instanceof SortLanguageBean) {
            SortLanguageBean temp = (SortLanguageBean) o;
            return temp.getName().equals(getName());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return lan_code == null ? 0 : lan_code.hashCode();
    }
}
