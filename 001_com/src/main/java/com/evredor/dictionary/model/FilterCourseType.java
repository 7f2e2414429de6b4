/*
 * A course filter option: a name to show and its code.
 */
package com.evredor.dictionary.model;

public class FilterCourseType {
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
