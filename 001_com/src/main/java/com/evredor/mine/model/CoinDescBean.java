/*
 * A title and content pair, both read-only text with no setters.
 */
package com.evredor.mine.model;

public class CoinDescBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
