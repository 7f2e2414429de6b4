package com.evredor.bean.im;

public class FollowingBeanWrapper {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
