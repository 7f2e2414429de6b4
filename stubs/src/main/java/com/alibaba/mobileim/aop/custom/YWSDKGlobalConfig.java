// Stand-in for Alibaba OpenIM's YWSDKGlobalConfig: SDK-wide switches the app can override.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

public class YWSDKGlobalConfig extends BaseAdvice {
    public YWSDKGlobalConfig(Pointcut pointcut) {
        super(pointcut);
    }

    public boolean enableTheTribeAtRelatedCharacteristic() {
        return false;
    }

    public boolean enableAutoLogin() {
        return true;
    }

    public boolean enableBlackList() {
        return false;
    }

    public boolean enableCompressContactHead() {
        return true;
    }

    public boolean enableInputStatus() {
        return true;
    }

    public boolean enableMsgReadStatus() {
        return true;
    }

    public boolean enableConversationDraft() {
        return true;
    }

    /** Seconds before a contact profile is fetched again. */
    public long getReadyProfileReUpdateTimeGap() {
        return 60 * 60;
    }

    public boolean enableShortcutBadger() {
        return true;
    }
}
