/*
 * Supplies the IM SDK's global switches as a lazily created singleton. getInstance builds one
 * instance with a null pointcut, and each override returns a fixed value: auto login and the
 * blacklist are on, while tribe @ features, head compression, input and read status, drafts and
 * the launcher badge are off.
 */
package com.evredor.utils.im;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.YWSDKGlobalConfig;

public class YWSDKGlobalConfigSample extends YWSDKGlobalConfig {

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    public static volatile YWSDKGlobalConfigSample mInstance = null;
    private YWSDKGlobalConfigSample(Pointcut pointcut) {
        super(pointcut);
    }



    public static YWSDKGlobalConfigSample getInstance() {
        if(mInstance == null) {
            synchronized (YWSDKGlobalConfigSample.class) {
                if(mInstance == null) {
                    mInstance = new YWSDKGlobalConfigSample(null);
                }
            }
        }

        return mInstance;
    }

    /**
     * 是否开启圈子@相关的功能
     */
    @Override
    public boolean enableTheTribeAtRelatedCharacteristic() {
        return false;
    }

    /**
     * 是否进入自动登录模式
     */
    @Override
    public boolean enableAutoLogin() {
        return true;
    }

    /**
     * 是否启用黑名单
     */
    @Override
    public boolean enableBlackList() {
        return true;
    }

    /**
     * 会话列表是否压缩联系人头像
     */
    @Override
    public boolean enableCompressContactHead() {
        return false;
    }

    /**
     * 是否开启输入状态
     */
    @Override
    public boolean enableInputStatus() {
        return false;
    }

    /**
     * 是否开启消息已读状态
     */
    @Override
    public boolean enableMsgReadStatus() {
        return false;
    }

    /**
     * 是否保存会话输入框草稿
     */
    @Override
    public boolean enableConversationDraft() {
        return false;
    }

    /**
     * 再次更新联系人资料需要间隔的时间（单位秒）
     */
    @Override
    public long getReadyProfileReUpdateTimeGap() {
        // 24*60*60 is 86400 seconds, so a contact profile waits one day before it can be updated
        // again.
        return 24*60*60;
    }

    // 不显示桌面图标角标
    @Override
    public boolean enableShortcutBadger() {
        return false;
    }

}
