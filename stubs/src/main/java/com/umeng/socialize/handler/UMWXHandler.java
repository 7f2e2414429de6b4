// Stand-in for Umeng share's WeChat handler: a WeChat sign-in answer cannot be turned into a profile
// without the share servers, so it ends the pending sign-in with an error (or a cancel).
package com.umeng.socialize.handler;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMWXHandler extends UMSSOHandler {
    private final UMShareAPI api;

    public UMWXHandler(UMShareAPI api) {
        super(SHARE_MEDIA.WEIXIN);
        this.api = api;
    }

    public IWXAPIEventHandler getWXEventHandler() {
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                api.finishPendingAuth(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL);
            }
        };
    }
}
