package com.evredor.course.model.content.kid;

import com.evredor.DB.Mapping.user.User;

/**
 * Old-package name of the kid course structure model; the parsing lives in the course.content copy.
 */
public class KidCourseStructureModel extends com.evredor.course.content.model.content.kid.KidCourseStructureModel {

    /**
     * Passes the user and course code straight to the course.content constructor, adding nothing.
     */
    public KidCourseStructureModel(User user, String courseCode) {
        super(user, courseCode);
    }
}
