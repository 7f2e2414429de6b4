/*
 * Holds a send count and a success flag, which stay 0 and false until their setters run.
 */
package com.evredor.rongyun.model;

public class MessageLimitWrapper {
	
	private int sendNum;
	private boolean success;

    public int getSendNum() {
        return sendNum;
    }

    public void setSendNum(int sendNum) {
        this.sendNum = sendNum;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
