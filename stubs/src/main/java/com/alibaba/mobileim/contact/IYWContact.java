// Stand-in for Alibaba OpenIM's IYWContact: a user as the IM kit knows it.
package com.alibaba.mobileim.contact;

public interface IYWContact {
    String getUserId();

    String getAppKey();

    String getShowName();

    String getAvatarPath();
}
