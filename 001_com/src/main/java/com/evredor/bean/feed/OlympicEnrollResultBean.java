/*
 * Reports an enrollment attempt as an enrolled flag and a message string; enrolled is false and
 * msg is null until they are set.
 */
package com.evredor.bean.feed;

public class OlympicEnrollResultBean {

    private boolean enrolled;
    private String msg;

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
