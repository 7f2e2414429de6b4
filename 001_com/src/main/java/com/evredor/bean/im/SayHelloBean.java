/*
 * Read-only record of a message between two users, with sender and receiver ids, their nicknames
 * and an int type; nothing here assigns them, so unset fields stay null or 0.
 */
package com.evredor.bean.im;

public class SayHelloBean {
    private String from;
    private String to;
    private String fromNickName;
    private String toNickName;
    private int type;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public String getToNickName() {
        return toNickName;
    }

    public int getType() {
        return type;
    }
}
