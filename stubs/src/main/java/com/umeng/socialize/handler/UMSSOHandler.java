// Stand-in for Umeng share's UMSSOHandler: base of the platform handlers.
package com.umeng.socialize.handler;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMSSOHandler {
    private final SHARE_MEDIA platform;

    public UMSSOHandler(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
