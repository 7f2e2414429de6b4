package com.evredor.bean;

/**
 * All three fields are Strings that stay null unless filled; there are no setters.
 */
public class CountryBean {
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
