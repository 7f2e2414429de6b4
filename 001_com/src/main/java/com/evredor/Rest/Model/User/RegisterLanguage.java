/*
 * Gson fills lan_code and name. The sidebar library sorts on languageName, which setLanguageName
 * derives from name, so it must run before sorting or the sort key stays empty.
 */
package com.evredor.Rest.Model.User;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.LanguageEntry;

import me.zhouzhuo.zzletterssidebar.anotation.Letter;
import me.zhouzhuo.zzletterssidebar.entity.SortModel;

/**
 * 注册时可选的语言对象
 */
public class RegisterLanguage extends SortModel {
    @SerializedName("lan_code")
    private String lan_code = "";
    @SerializedName("name")
    private LanguageEntry name;
    /**
     * It has no SerializedName, so Gson matches it by field name and keeps the empty default when
     * the key is absent.
     */
    private String flag = "";

    /** 侧边栏排序字段，调用 setLanguageName 后才有值 */
    @Letter(isSortField = true)
    private String languageName = "";

    public String getLan_code() {
        return lan_code;
    }

    public LanguageEntry getName() {
        // Returns a fresh empty LanguageEntry instead of null so calls can chain; changes to that
        // fresh object are not kept.
        return name == null ? new LanguageEntry() : name;
    }

    public String getFlag() {
        return flag;
    }

    public String getLanguageName() {
        return languageName;
    }

    /** 把当前系统语言下的名称存到排序字段 */
    public void setLanguageName() {
        if (name != null) {
            languageName = name.getSysLanged();
        }
    }
}
