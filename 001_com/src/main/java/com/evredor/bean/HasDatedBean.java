package com.evredor.bean;

public class HasDatedBean {
    private int has_dated;
    private Long start_time;
    private Object teacher_nickname;

    public int getHas_dated() {
        return has_dated;
    }

    public Long getStart_time() {
        return start_time;
    }

    public Object getTeacher_nickname() {
        return teacher_nickname;
    }
}
