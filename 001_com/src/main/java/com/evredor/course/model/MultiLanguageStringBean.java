/*
 * A text with a separate zhCN variant, both read-only.
 */
package com.evredor.course.model;

public class MultiLanguageStringBean {
    private String zhCN;
    private String text;

    public String getZhCN() {
        return zhCN;
    }

    public String getText() {
        return text;
    }
}
