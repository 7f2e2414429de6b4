/*
 * Wraps one DictionaryItem in a sentence's related-sentence list.
 */
package com.evredor.dictionary.model;

public class MultiSentenceItem {
    private DictionaryItem dictionaryItem;

    public DictionaryItem getDictionaryItem() {
        return dictionaryItem;
    }
}
