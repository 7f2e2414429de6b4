/*
 * Identity check response: a success flag and a nested bean whose state is false and message null
 * unless set.
 */
package com.evredor.mate.entity;

public class VerifyIdenntyResult {
    private boolean success;
    private VerifyIdenntyResult.VerifyIdenntyBean data;

    public boolean isSuccess() {
        return success;
    }

    public VerifyIdenntyResult.VerifyIdenntyBean getData() {
        return data;
    }

    public static class VerifyIdenntyBean {
        /**
         * state carries the check's own outcome, separate from the outer success flag.
         */
        private boolean state;
        private String message;

        public boolean isState() {
            return state;
        }

        public String getMessage() {
            return message;
        }
    }
}
