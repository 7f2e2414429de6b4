package com.evredor.freeTalk.model;

public class WebSocketResultBean {
    private String msg;
    private boolean interrupted;
    private String operate;
    private String sessionId;
    private int showCoinNum;

    public String getMsg() {
        return msg;
    }

    public boolean hasInterrupted() {
        return interrupted;
    }

    public String getOperate() {
        return operate;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getShowCoinNum() {
        return showCoinNum;
    }
}
