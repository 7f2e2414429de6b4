// Stand-in for Alibaba OpenIM's WXTribeMember: the kit's own tribe-member record.
package com.alibaba.mobileim.gingko.model.tribe;

public class WXTribeMember extends YWTribeMember {
    public WXTribeMember(String userId, String appKey) {
        super(userId, appKey);
    }

    private long tribeId;

    public long getTribeId() {
        return tribeId;
    }

    public void setTribeId(long tribeId) {
        this.tribeId = tribeId;
    }
}
