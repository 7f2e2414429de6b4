package com.evredor.dictionary.model;

public class DictAutoCompleteItem {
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
