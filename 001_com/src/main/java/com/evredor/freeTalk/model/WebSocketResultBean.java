/*
 * Holds one result frame: its message, operate value, session id, an interrupted flag and a coin
 * count, each with a setter and a getter.
 */
package com.evredor.freeTalk.model;

public class WebSocketResultBean {
    private String msg;
    private boolean interrupted;
    private String operate;
    private String sessionId;
    private int showCoinNum;

    // setters: the JSON parser fills the frame through them
    public void setMsg(String msg) { this.msg = msg; }
    public void setInterrupted(boolean interrupted) { this.interrupted = interrupted; }
    public void setOperate(String operate) { this.operate = operate; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    /**
     * The coin count is stored as given; a frame that never sets it reads 0.
     */
    public void setShowCoinNum(int showCoinNum) { this.showCoinNum = showCoinNum; }

    public String getMsg() {
        return msg;
    }

    /**
     * The boolean getter uses a has prefix, so there is no isInterrupted for callers to use.
     */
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
