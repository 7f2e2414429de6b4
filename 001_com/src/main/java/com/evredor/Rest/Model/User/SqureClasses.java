/*
 * Groups JoinedClasses under one tag, along with the tag's language code, id and language-specific
 * name.
 */
package com.evredor.Rest.Model.User;

import com.evredor.Rest.Model.LanguageEntry;

import java.util.ArrayList;
import java.util.List;

public class SqureClasses {

    private String lan_code = "";
    private String tag_id = "";
    private List<JoinedClasses> lists = new ArrayList<>();
    private LanguageEntry tag_name;

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public List<JoinedClasses> getLists() {
        return lists;
    }

    public void setLists(List<JoinedClasses> lists) {
        this.lists = lists;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    /**
     * The getter returns a String while the setter takes a LanguageEntry: a null entry gives an
     * empty string, otherwise the result of its getSysLanged.
     */
    public String getTag_name() {
        return tag_name == null ? "" : tag_name.getSysLanged();
    }

    public void setTag_name(LanguageEntry tag_name) {
        this.tag_name = tag_name;
    }
}
