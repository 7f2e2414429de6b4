/*
 * One suggested search word, Serializable so DiscoverWrapper can serialize it.
 */
package com.evredor.discovery.model;

import java.io.Serializable;

public class SearchWord implements Serializable {
    private String word;

    public String getWord() {
        return word;
    }
}
