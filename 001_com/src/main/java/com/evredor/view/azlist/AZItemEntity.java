package com.evredor.view.azlist;

/**
 * One row of an A-Z list: the value and the letter (or group title) it is sorted and grouped under.
 */
public class AZItemEntity<T> {

    private T value;
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * Set this on every row; the adapter calls equals on it when looking up a letter.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
