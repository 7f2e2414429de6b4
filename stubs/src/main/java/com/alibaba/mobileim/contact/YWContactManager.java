// Stand-in for Alibaba OpenIM's YWContactManager: the contact service with per-contact receive settings,
// which live on the server (they read as "receive and notify", and changing them fails).
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.event.IWxCallback;

public class YWContactManager extends IYWContactService {
    public static final int RECEIVE_AND_NOTIFY = 0;

    public IYWContact getWXIMContact(String appKey, String userId) {
        IYWContact c = WXAPI.getInstance().getContactManager().getWXIMContact(appKey, userId);
        return c != null ? c : getContactProfileInfo(userId, appKey);
    }

    public int getMsgRecFlagForContact(IYWContact contact) {
        return RECEIVE_AND_NOTIFY;
    }

    public int getMsgRecFlagForContact(String userId, String appKey) {
        return RECEIVE_AND_NOTIFY;
    }

    public void setContactMsgRecType(IYWContact contact, int flag, int timeoutSeconds, IWxCallback callback) {
        if (callback != null) callback.onError(WXConstant.ERROR_NETWORK, "network not available");
    }
}
