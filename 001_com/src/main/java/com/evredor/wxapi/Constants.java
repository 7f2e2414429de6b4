/*
 * Holds the WeChat App ID that AppRegister passes to registerApp.
 */
package com.evredor.wxapi;

public class Constants {

    // 替换为你的应用从官方网站申请到的合法appId
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
