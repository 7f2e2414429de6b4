/*
 * Holds a language's code, flag string, localized name and a total_num count. Every field except
 * name starts at "" or 0.
 */
package com.evredor.Rest.Model.User;

import com.evredor.Rest.Model.LanguageEntry;

public class Languages {
    private String lan_code = "";
    private String flag = "";
    private LanguageEntry name;
    /**
     * A long starting at 0, so an unset count reads as 0.
     */
    private long total_num = 0;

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

    /**
     * Unlike LanguageBean.getName, returns the field as is, so it is null when no name was set.
     */
    public LanguageEntry getName() {
        return name;
    }

    public void setName(LanguageEntry name) {
        this.name = name;
    }

    public long getTotal_num() {
        return total_num;
    }

    public void setTotal_num(long total_num) {
        this.total_num = total_num;
    }
}
