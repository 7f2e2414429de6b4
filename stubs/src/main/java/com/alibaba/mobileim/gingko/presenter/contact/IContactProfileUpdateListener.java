// Stand-in for Alibaba OpenIM's IContactProfileUpdateListener: contact profiles changed.
package com.alibaba.mobileim.gingko.presenter.contact;

public interface IContactProfileUpdateListener {
    void onProfileUpdate(String userId, String appKey);

    void onProfileUpdate();
}
