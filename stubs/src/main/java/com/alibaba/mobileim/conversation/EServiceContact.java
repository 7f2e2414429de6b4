// Stand-in for Alibaba OpenIM's EServiceContact: a customer-service contact (user or group).
package com.alibaba.mobileim.conversation;

public class EServiceContact implements java.io.Serializable {
    public String userId;
    public int groupId;
    public boolean changeToMainAccount;

    public EServiceContact(String userId, int groupId) {
        this.userId = userId;
        this.groupId = groupId;
    }
}
