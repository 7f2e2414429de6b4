/*
 * A language entry holding only its name, which is read-only.
 */
package com.evredor.talklive.bean;

public class LanguageItem {
    private String name;

    public String getName() {
        return name;
    }
}
