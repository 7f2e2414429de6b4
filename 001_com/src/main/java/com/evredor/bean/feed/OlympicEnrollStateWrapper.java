package com.evredor.bean.feed;

public class OlympicEnrollStateWrapper {
    private boolean success;
    private OlympicEnrollStateWrapper.DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public OlympicEnrollStateWrapper.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean hasEnrolled;

        public boolean isHasEnrolled() {
            return hasEnrolled;
        }
    }
}
