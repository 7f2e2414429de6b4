/*
 * A named group of LanguageItem entries; both fields are null until set.
 */
package com.evredor.login.model;

import java.util.List;

public class LanguageListItem {
    private List<LanguageItem> langList;
    private String groupName;

    public List<LanguageItem> getLangList() {
        return langList;
    }

    public String getGroupName() {
        return groupName;
    }
}
