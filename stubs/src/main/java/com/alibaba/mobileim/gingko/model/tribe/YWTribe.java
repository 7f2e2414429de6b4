// Stand-in for Alibaba OpenIM's YWTribe: a tribe (group chat) as the kit caches it.
package com.alibaba.mobileim.gingko.model.tribe;

public class YWTribe {
    private final long tribeId;
    private String tribeName;
    private String tribeNotice;
    private String tribeIcon;
    private int memberCount;
    private int msgRecType;
    private YWTribeRole tribeRole;
    private YWTribeType tribeType = YWTribeType.CHATTING_TRIBE;

    public YWTribe(long tribeId, String tribeName) {
        this.tribeId = tribeId;
        this.tribeName = tribeName;
    }

    public long getTribeId() {
        return tribeId;
    }

    public String getTribeName() {
        return tribeName;
    }

    public String getTribeNotice() {
        return tribeNotice;
    }

    public String getTribeIcon() {
        return tribeIcon;
    }

    public int getMemberCount() {
        return memberCount;
    }

    /** Receive setting: 0 receive and notify, 1 receive without notice, 2 block. */
    public int getMsgRecType() {
        return msgRecType;
    }

    /** The logged-in user's role, or null when not known. */
    public YWTribeRole getTribeRole() {
        return tribeRole;
    }

    public YWTribeType getTribeType() {
        return tribeType;
    }
}
