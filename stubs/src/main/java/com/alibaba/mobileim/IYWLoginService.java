// Stand-in for Alibaba OpenIM's IYWLoginService: there is no IM server, so signing in always fails.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.event.IWxCallback;

public class IYWLoginService {
    public void login(YWLoginParam param, IWxCallback callback) {
        if (callback != null) callback.onError(WXConstant.ERROR_NETWORK, "network not available");
    }

    /** Signing out needs no server: it always succeeds. */
    public void logout(IWxCallback callback) {
        if (callback != null) callback.onSuccess();
    }
}
