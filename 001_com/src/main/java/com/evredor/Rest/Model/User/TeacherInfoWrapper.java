/*
 * Wraps one TeacherInfo under teacher_info, which stays null until a reply or setter fills it.
 */
package com.evredor.Rest.Model.User;

public class TeacherInfoWrapper {

    private TeacherInfo teacher_info;

    public TeacherInfo getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfo teacher_info) {
        this.teacher_info = teacher_info;
    }
}
