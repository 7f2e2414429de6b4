/*
 * A language item for a letter-indexed sidebar list. It extends SortModel, and its languageName
 * field is marked with @Letter(isSortField = true). lan_code and name are bound to JSON keys
 * through @SerializedName. languageName starts empty and is filled only by setLanguageName, which
 * reads name. So name must be set and setLanguageName called before sorting, or every item carries
 * "" in its sort field.
 */
package com.evredor.Rest.Model.User;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.LanguageEntry;

import me.zhouzhuo.zzletterssidebar.anotation.Letter;
import me.zhouzhuo.zzletterssidebar.entity.SortModel;

/**
 * 返回所有班级语言对象
 */

public class LanguageBean extends SortModel {
    @SerializedName("lan_code")
    private String lan_code = "";
    @SerializedName("name")
    private LanguageEntry name;
    /**
     * list_order and flag have no annotation, so Gson reads them from keys with the same names.
     */
    private int list_order;
    private String flag = "";

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public LanguageEntry getName() {
        // Returns a new empty LanguageEntry when name is null, so callers get a non-null object.
        // Changes made to that fresh object are not stored back into this bean.
        return name == null ? new LanguageEntry() : name;
    }

    public String getNameStr() {
        // Returns text rather than the entry: "" when name is null, otherwise the result of
        // getSysLanged.
        return name == null ? "" : name.getSysLanged();
    }

    public void setName(LanguageEntry name) {
        this.name = name;
    }

    public int getList_order() {
        return list_order;
    }

    public void setList_order(int list_order) {
        this.list_order = list_order;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Letter(isSortField = true)
    private String languageName = "";

    public String getLanguageName() {
        return languageName;
    }

    /**
     * Takes no argument and copies the text resolved from name into languageName. When name is
     * null nothing changes. If getSysLanged throws, the stack trace is printed and languageName
     * keeps its previous value.
     */
    public void setLanguageName() {
        if (name != null) {
            try {
                languageName = name.getSysLanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
