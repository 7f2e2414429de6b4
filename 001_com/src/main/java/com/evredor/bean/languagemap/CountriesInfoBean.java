/*
 * Read-only country entry of code, name and flag strings, marked Serializable so Java object
 * streams can write and restore it.
 */
package com.evredor.bean.languagemap;

import java.io.Serializable;

public class CountriesInfoBean implements Serializable {
    private String code;
    private String name;
    private String flag;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }
}
