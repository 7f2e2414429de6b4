package com.evredor.rongyun.utils;

/**
 * description：融云中用到的一些常量
 */
public class RCConstants {
    //消息助手
    public static final String MESSAGE_ASSISTANT_USERID = "5b6831293a700e32468b4570";
}
