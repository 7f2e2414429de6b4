/*
 * A page of sentence entries for the dictionary index, with its offset, both read-only.
 */
package com.evredor.dictionary.model;

import java.util.List;

public class DictIndexSentenceData {
    private int offset;
    private List<SentenceItem> contents;

    public int getOffset() {
        return offset;
    }

    public List<SentenceItem> getContents() {
        return contents;
    }
}
