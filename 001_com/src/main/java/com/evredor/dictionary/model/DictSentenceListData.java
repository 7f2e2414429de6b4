/*
 * A page of sentence items together with the offset to request next, both read-only.
 */
package com.evredor.dictionary.model;

import java.util.List;

public class DictSentenceListData {
    private List<SentenceItem> contents;
    private int offset;

    public List<SentenceItem> getContents() {
        return contents;
    }

    public int getOffset() {
        return offset;
    }
}
