/*
 * Read-only module description: module_name, module_code, des, des_trans and icon strings, each
 * null when not supplied. No field is validated, so an empty string is kept as given.
 */
package com.evredor.bean.feed.dialect;

public class DialectModule {
    private String module_name;
    private String module_code;
    private String des;
    private String des_trans;
    private String icon;

    public String getModule_name() {
        return module_name;
    }

    public String getModule_code() {
        return module_code;
    }

    public String getDes() {
        return des;
    }

    public String getDes_trans() {
        return des_trans;
    }

    public String getIcon() {
        return icon;
    }
}
