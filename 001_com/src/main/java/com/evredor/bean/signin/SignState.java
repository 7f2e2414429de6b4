/*
 * Holds a success flag and a nested StateBean with a long current_date and an int has_signed, each
 * behind a plain getter and setter.
 */
package com.evredor.bean.signin;

public class SignState {

    /**
     * state : {"current_date":1464019200000,"has_signed":0}
     * success : true
     */

    private StateBean state;
    private boolean success;

    /**
     * Null until setState runs, because state has no initializer.
     */
    public StateBean getState() {
        return state;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class StateBean {
        /**
         * current_date : 1464019200000
         * has_signed : 0
         */

        private long current_date;
        /**
         * An int, not a boolean; the header sample holds 0, which is also its default.
         */
        private int has_signed;

        public long getCurrent_date() {
            return current_date;
        }

        public void setCurrent_date(long current_date) {
            this.current_date = current_date;
        }

        public int getHas_signed() {
            return has_signed;
        }

        public void setHas_signed(int has_signed) {
            this.has_signed = has_signed;
        }
    }
}
