package com.evredor.utils.im;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.evredor.fragments.classmate.ChattingUICustomSample;

/**
 * Binds the app's customisations to the IM kit: the chat page look, the tribe @-message list and
 * the SDK's global switches.
 */
public class CustomSampleHelper {

    /**
     * Each call maps a kit pointcut to the class that customises it. Run this before the kit shows
     * the pages concerned.
     */
    public static void initCustom() {
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustomSample.class);
        AdviceBinder.bindAdvice(PointCutEnum.TRIBE_ACTIVITY_AT_MSG_LIST, AtMsgListOperationSample.class);
        AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, YWSDKGlobalConfigSample.class);
    }
}
