/*
 * One radio result of a discovery search: code, course type as an int, flag, photo, title, author
 * name and talkmateId. It has getters only, so its values come from whatever fills the private
 * fields.
 */
package com.evredor.discovery.model;

public class SearchRadio {
    private String code;
    private int courseType;
    private String flag;
    private String photo;
    private String title;
    private String authorName;
    private String talkmateId;

    public String getCode() {
        return code;
    }

    public int getCourseType() {
        return courseType;
    }

    public String getFlag() {
        return flag;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getTalkmateId() {
        return talkmateId;
    }
}
