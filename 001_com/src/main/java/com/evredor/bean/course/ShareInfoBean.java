/*
 * Read-only title and content strings, with no setters or constructor.
 */
package com.evredor.bean.course;

public class ShareInfoBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
