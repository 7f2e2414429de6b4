/*
 * Describes one tribe: its id, name, notice, icon, message receive type, member count and tribe
 * type, all through plain accessors. Unlike most beans here, its String fields have no "" default
 * and start null.
 */
package com.evredor.bean;

/**
 * 部落实体类
 */
public class YWTribeBean {

    /**
     * A long, so ids beyond the int range fit.
     */
    private long tribeId;

    private String tribeName;

    private String tribeNotice;

    private String tribeIcon;

    /**
     * Held as a long even though it is a type value.
     */
    private long msgRecType;

    /**
     * Also a long, while tribeType beside it is an int.
     */
    private long memberCount;

    /**
     * Defaults to 0 until setTribeType runs.
     */
    private int tribeType;

    public long getTribeId() {
        return tribeId;
    }

    public void setTribeId(long tribeId) {
        this.tribeId = tribeId;
    }

    public String getTribeName() {
        return tribeName;
    }

    public void setTribeName(String tribeName) {
        this.tribeName = tribeName;
    }

    public String getTribeNotice() {
        return tribeNotice;
    }

    public void setTribeNotice(String tribeNotice) {
        this.tribeNotice = tribeNotice;
    }

    public String getTribeIcon() {
        return tribeIcon;
    }

    public void setTribeIcon(String tribeIcon) {
        this.tribeIcon = tribeIcon;
    }

    public long getMsgRecType() {
        return msgRecType;
    }

    public void setMsgRecType(long msgRecType) {
        this.msgRecType = msgRecType;
    }

    public long getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(long memberCount) {
        this.memberCount = memberCount;
    }

    public int getTribeType() {
        return tribeType;
    }

    public void setTribeType(int tribeType) {
        this.tribeType = tribeType;
    }

}
