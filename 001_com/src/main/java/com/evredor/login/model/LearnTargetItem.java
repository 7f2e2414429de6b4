/*
 * Carries a single code string, readable only through getCode.
 */
package com.evredor.login.model;

public class LearnTargetItem {
    private String code;

    public String getCode() {
        return code;
    }
}
