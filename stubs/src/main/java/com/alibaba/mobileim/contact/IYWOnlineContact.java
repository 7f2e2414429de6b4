// Stand-in for Alibaba OpenIM's IYWOnlineContact: a contact with its online status.
package com.alibaba.mobileim.contact;

public interface IYWOnlineContact extends IYWContact {
    int getOnlineStatus();
}
