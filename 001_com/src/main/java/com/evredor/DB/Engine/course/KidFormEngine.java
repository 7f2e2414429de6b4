/*
 * Reads KidForm rows for one user and course, listing either the forms of a part (matched on
 * PART_ID) or those of a slide (matched on SLIDE_CODE).
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.KidForm;

import java.util.List;

public class KidFormEngine {
    private KidFormEngine() {

    }

    public static List<KidForm> getPartFormList(String userId, String courseId, String code) {
        return KidForm.find(KidForm.class, "USER_ID = ? and COURSE_CODE = ? and PART_ID = ? ",
                userId, courseId, code);
    }

    /**
     * 得到指定slide中的表单列表
     */
    public static List<KidForm> getSlideFormList(String userId, String courseId, String code) {
        return KidForm.find(KidForm.class, "USER_ID = ? and COURSE_CODE = ? and SLIDE_CODE = ? ",
                userId, courseId, code);
    }

}
