/*
 * Response envelope whose nested DataBean holds only a coin count. getData may return null, so
 * check it before calling getCoins.
 */
package com.evredor.course.model;

public class SignResultWrapper {
    private SignResultWrapper.DataBean data;
    private boolean success;

    public SignResultWrapper.DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {
        private int coins;

        public int getCoins() {
            return coins;
        }
    }
}
