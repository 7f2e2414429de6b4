/*
 * One page of search results with its offset, plus autocomplete tips, carried by both search
 * wrappers.
 */
package com.evredor.dictionary.model;

import java.util.List;

public class DictionarySearchData {
    private List<SearchItem> contents;
    private int offset;
    private List<DictAutoCompleteItem> tipList;

    public List<SearchItem> getContents() {
        return contents;
    }

    public int getOffset() {
        return offset;
    }

    public List<DictAutoCompleteItem> getTipList() {
        return tipList;
    }
}
