package com.evredor.dictionary.model;

public class DictIndexSentenceData {
    private int offset;
    private boolean contents;

    public int getOffset() {
        return offset;
    }

    public boolean getContents() {
        return contents;
    }
}
