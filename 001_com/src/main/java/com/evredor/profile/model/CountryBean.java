/*
 * Serializable country entry with a name, a flag and a code, plus a checked flag, which is the
 * only field this class lets callers change.
 */
package com.evredor.profile.model;

import java.io.Serializable;

public class CountryBean implements Serializable {
    private String name;
    private String flag;
    private String code;
    private boolean checked;

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }

    public String getCode() {
        return code;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Getter for the selection flag; it is false until setChecked is called.
     */
    public boolean checked() {
        return checked;
    }
}
