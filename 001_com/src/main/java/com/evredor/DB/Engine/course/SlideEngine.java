/*
 * Lists the Slide rows of one part in a user's course, matched on user id, course code and part
 * code.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.Slide;

import java.util.List;

public class SlideEngine {
    private SlideEngine() {

    }

    public static List<Slide> getPartSlideList(String userId, String courseCode, String partCode) {
        return Slide.find(Slide.class, "USER_ID = ? and COURSE_CODE = ? and PART_CODE = ? ", userId, courseCode, partCode);
    }
}
