package com.evredor.bean;

public class CourseBean {
    private String code;
    private String name;
    private int course_type;
    private String flag;
    /**
     * buy_num is a long here; CurSoundCourse holds it as int and MoreLesson.Courses as String.
     */
    private long buy_num;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public String getFlag() {
        return flag;
    }

    public long getBuy_num() {
        return buy_num;
    }
}
