package com.evredor.bean;

public class UserCourseDetail {
    private ResultBean result;
    private boolean success;

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }
}
