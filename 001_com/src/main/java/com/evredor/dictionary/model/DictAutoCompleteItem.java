/*
 * One autocomplete suggestion: its text, id and type, read-only and Serializable so it can be
 * stored in a Bundle.
 */
package com.evredor.dictionary.model;

import java.io.Serializable;

public class DictAutoCompleteItem implements Serializable {
    private String content;
    private String id;
    private String type;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
