/*
 * Reads Form rows for one user and course: either all forms of a part, all forms of a slide, or a
 * single form by its code, each through a parameterised Form.find.
 */
package com.evredor.DB.Engine.course;

import com.evredor.DB.Mapping.course.Form;
import com.evredor.utils.CommonUtils;

import java.util.List;

public class FormEngine {
    private FormEngine() {

    }

    public static List<Form> getPartForms(String uid, String courseCode, String partCode) {
        return Form.find(Form.class, "USER_ID = ? and COURSE_CODE = ? and PART_ID = ? ",
                uid, courseCode, partCode);
    }

    /**
     * 得到指定slide中的表单列表
     */
    public static List<Form> getSlideFormList(String userId, String courseId, String code) {
        return Form.find(Form.class, "USER_ID = ? and COURSE_CODE = ? and SLIDE_CODE = ? ",
                userId, courseId, code);
    }

    public static Form getForm(String uid, String courseCode, String formId) {
        // With no ORDER BY, the first of several rows with this form code depends on the store's
        // order.
        List<Form> list = Form.find(Form.class, "USER_ID = ? and COURSE_CODE = ? and FORM_CODE = ? ",
                uid, courseCode, formId);
        return CommonUtils.isListValid(list) ? list.get(0) : null;
    }
}
