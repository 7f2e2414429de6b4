/*
 * A language choice: flag, name and code, whose getters keep the snake_case field names.
 */
package com.evredor.discovery.model;

public class LanguageInfo {
    private String flag;
    private String lang_name;
    private String lang_code;

    public String getFlag() {
        return flag;
    }

    public String getLang_name() {
        return lang_name;
    }

    public String getLang_code() {
        return lang_code;
    }
}
