/*
 * Operation entry: rectangle cover, activity type, description and url strings. Each is read-only,
 * so the values come from outside, such as a JSON reader.
 */
package com.evredor.course.model;

public class OperationInfo {
    private String coverRetangle;
    private String activityType;
    private String description;
    private String url;

    public String getCoverRetangle() {
        return coverRetangle;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
