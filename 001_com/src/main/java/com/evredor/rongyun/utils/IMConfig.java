package com.evredor.rongyun.utils;

/**
 * description：IM相关配置
 */
public class IMConfig {
    /**
     * 客服服务ID
     */
    public static final String SERVICE_ID = "YOUR_SERVICE_ID";
}
