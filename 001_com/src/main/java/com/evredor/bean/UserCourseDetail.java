package com.evredor.bean;

public class UserCourseDetail {
    private Object result;
    private boolean success;

    public Object getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }
}
