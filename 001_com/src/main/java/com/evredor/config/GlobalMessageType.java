/*
 * Integer keys for the kinds of app-wide messages, such as API errors, network and IM state.
 */
package com.evredor.config;

public class GlobalMessageType {

    /**
     * 全局消息key
     */
    public static final int MESSAGE_API_ERROR_INFO = 1;

    /**
     * 网络变化提示
     */
    public static final int MESSAGE_NETWORK_INFO = 2;

    /**
     * IM状态变化
     */
    public static final int MESSAGE_IM_STATE_INFO = 3;

}
