/*
 * Wraps the related_info object, a ClassCourseRelatedDetail, which stays null when not supplied.
 */
package com.evredor.Rest.Model.User;

public class ClassCourseRelatedWrapper {

    private ClassCourseRelatedDetail related_info;

    public ClassCourseRelatedDetail getRelated_info() {
        return related_info;
    }

    public void setRelated_info(ClassCourseRelatedDetail related_info) {
        this.related_info = related_info;
    }
}
