/*
 * One headline item: title, tag title, thumbnail and jump URL as Strings, plus an int hit count.
 * Outside code can only read the fields, because the class has no setters and no constructor that
 * takes values.
 */
package com.evredor.bean;

public class HeadlinesBean {
    private String title;
    private String tag_title;
    private int hits;
    private String thumb;
    private String jump_url;

    public String getTitle() {
        return title;
    }

    public String getTag_title() {
        return tag_title;
    }

    public int getHits() {
        return hits;
    }

    public String getThumb() {
        return thumb;
    }

    public String getJump_url() {
        return jump_url;
    }
}
