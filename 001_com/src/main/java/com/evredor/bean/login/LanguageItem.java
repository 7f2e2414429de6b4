/*
 * Describes a language by code and display name; it is Serializable and compares by both fields.
 */
package com.evredor.bean.login;

import java.io.Serializable;
import java.util.Objects;

/**
 * [语言实体]
 *
 */

public class LanguageItem implements Serializable {

    private String lan_code;
    private String name;

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Joins the name and the code with one space, so name English and code en give "English en"; a
     * null field appears as the text null.
     */
    public String format() {
        return getName() + " " + getLan_code();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // LanguageItem.
        if (o == null || getClass() != o.getClass()) return false;
        LanguageItem that = (LanguageItem) o;
        return Objects.equals(lan_code, that.lan_code) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(lan_code, name);
    }

}
