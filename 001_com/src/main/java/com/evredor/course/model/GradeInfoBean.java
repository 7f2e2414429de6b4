/*
 * A content uuid with hasContent and hasTested flags, each false unless filled from outside.
 */
package com.evredor.course.model;

public class GradeInfoBean {
    private String contentUuid;
    private boolean hasContent;
    private boolean hasTested;

    public String getContentUuid() {
        return contentUuid;
    }

    public boolean isHasContent() {
        return hasContent;
    }

    public boolean isHasTested() {
        return hasTested;
    }
}
