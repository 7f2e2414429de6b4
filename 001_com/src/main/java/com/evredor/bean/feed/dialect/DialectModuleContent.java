/*
 * Success flag plus a list of DialectCourseContent items, each of which is Serializable.
 */
package com.evredor.bean.feed.dialect;

import java.util.List;

public class DialectModuleContent {
    private List<DialectCourseContent> content;
    private boolean success;

    public List<DialectCourseContent> getContent() {
        return content;
    }

    public boolean isSuccess() {
        return success;
    }
}
