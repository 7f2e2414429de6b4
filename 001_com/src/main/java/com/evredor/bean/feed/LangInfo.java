/*
 * Holds a single name string, read-only and null when absent.
 */
package com.evredor.bean.feed;

public class LangInfo {
    private String name;

    public String getName() {
        return name;
    }
}
