/*
 * A content-type filter option: a label to show and its key.
 */
package com.evredor.dictionary.model;

public class FilterContentType {
    private String label;
    private String key;

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }
}
