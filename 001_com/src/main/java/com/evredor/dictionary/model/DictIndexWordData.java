/*
 * A page of word entries for the dictionary index, with its offset, both read-only.
 */
package com.evredor.dictionary.model;

import java.util.List;

public class DictIndexWordData {
    private int offset;
    private List<WordItem> contents;

    public int getOffset() {
        return offset;
    }

    public List<WordItem> getContents() {
        return contents;
    }
}
