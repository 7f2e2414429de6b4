/*
 * Holds one language choice: course and language codes, a cover URL, a name and a local name. The
 * selected flag is the only field with a setter, so a picker can toggle it in place.
 */
package com.evredor.login.model;

public class LanguageItem {
    private String courseCode;
    private boolean selected;
    private String lanCode;
    private String coverUrl;
    private String name;
    private String localName;

    public String getCourseCode() {
        return courseCode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLanCode() {
        return lanCode;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public String getLocalName() {
        return localName;
    }
}
