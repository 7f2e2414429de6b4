/*
 * Success flag plus a nested DataBean whose hasEnrolled flag defaults to false, so an omitted
 * hasEnrolled reads the same as an explicit false.
 */
package com.evredor.bean.feed;

public class OlympicEnrollStateWrapper {
    private OlympicEnrollStateWrapper.DataBean data;
    private boolean success;

    public OlympicEnrollStateWrapper.DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private boolean hasEnrolled;

        public boolean isHasEnrolled() {
            return hasEnrolled;
        }
    }
}
