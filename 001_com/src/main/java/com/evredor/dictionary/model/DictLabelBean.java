/*
 * A label with only a name, listed on a sentence's detail.
 */
package com.evredor.dictionary.model;

public class DictLabelBean {
    private String name;

    public String getName() {
        return name;
    }
}
