/*
 * Sugar ORM entity for a user's language entry: a language code, a display name and the owning
 * user id. It also has a deprecated sort-letter string and tag flag. Equality and hashing use only
 * lan_code.
 */
package com.evredor.DB.Mapping;

import com.evredor.Rest.Model.LanguageEntry;
import com.orm.SugarRecord;

public class Mother_tongue extends SugarRecord<Mother_tongue> {
    private String lan_code = "";
    private String name = "";
    private String user = "";

    private String sortLetters= "";  //显示数据拼音的首字母
    private boolean isTag = false;

    /**
     * The accessors named user_id read and write the field called user.
     */
    public String getUser_id() {
        return user;
    }

    public void setUser_id(String user_id) {
        this.user = user_id;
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

    @Deprecated
    public void setName(String name) {
        this.name = name;
    }

    @Deprecated
    public String getSortLetters() {
        return sortLetters;
    }

    @Deprecated
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Deprecated
    public boolean isTag() {
        return isTag;
    }

    @Deprecated
    public void setIsTag(boolean isTag) {
        this.isTag = isTag;
    }

    public LanguageEntry getLangEntry() {
        return new LanguageEntry();
    }

    public void setLangStr(LanguageEntry langEntry) {
    }



    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if((o != null) && (o instanceof Mother_tongue)) {
            Mother_tongue tongue = (Mother_tongue)o;
            // Two entries with the same language code are equal whatever their user or name; any
            // argument that is not a Mother_tongue, including null, gives false.
            if(tongue.getLan_code().equals(getLan_code())) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        // Hashes lan_code alone, matching equals; a null code hashes to 0.
        return lan_code == null ? 0 : lan_code.hashCode();
    }
}
