// Stand-in for Umeng share's SHARE_MEDIA: the share/sign-in platforms, with their names and app packages.
package com.umeng.socialize.bean;

/**
 * Far fewer platforms than the real enum.
 */
public enum SHARE_MEDIA {
    WEIXIN("wxsession", "com.tencent.mm"), WEIXIN_CIRCLE("wxtimeline", "com.tencent.mm"),
    QQ("qq", "com.tencent.mobileqq"), QZONE("qzone", "com.tencent.mobileqq"), SINA("sina", "com.sina.weibo"),
    FACEBOOK("facebook", "com.facebook.katana"), MORE("more", null);

    private final String name;
    private final String appPackage;

    SHARE_MEDIA(String name, String appPackage) {
        this.name = name;
        this.appPackage = appPackage;
    }

    public String getName() {
        return name;
    }

    /** Package of the platform's own app, or null when none is needed. */
    public String getAppPackage() {
        return appPackage;
    }
}
