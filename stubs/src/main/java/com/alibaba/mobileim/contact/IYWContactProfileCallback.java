// Stand-in for Alibaba OpenIM's IYWContactProfileCallback: the app's source of user profiles.
package com.alibaba.mobileim.contact;

public interface IYWContactProfileCallback {
    IYWContact onFetchContactInfo(String userId);

    default IYWContact onFetchContactInfo(String userId, String appKey) {
        return onFetchContactInfo(userId);
    }
}
