/*
 * Holds a pair of strings, a roman form and a standard form, each starting empty rather than null.
 */
package com.evredor.utils;

public class Romanisation {
    private String roman = "";
    private String standard = "";

    public String getRoman() {
        return roman;
    }

    public void setRoman(String roman) {
        this.roman = roman;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
