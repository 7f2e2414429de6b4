/*
 * Plain data holder for one grade task: a count, plus flags for the claim state at login, the
 * claim state, and whether the task is one-time, which is stored in the field named type.
 */
package com.evredor.profile.model;

public class GradeTaskInfo {

    private int number;
    private boolean loginReceivingStatus;// 在登录领取的状态
    private boolean receivingStatus;// 领取状态
    private boolean type;// 是否是一次性状态

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isLoginReceivingStatus() {
        return loginReceivingStatus;
    }

    public void setLoginReceivingStatus(boolean loginReceivingStatus) {
        this.loginReceivingStatus = loginReceivingStatus;
    }

    public boolean isReceivingStatus() {
        return receivingStatus;
    }

    public void setReceivingStatus(boolean receivingStatus) {
        this.receivingStatus = receivingStatus;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }



}
