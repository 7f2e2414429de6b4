// Stand-in for Alibaba OpenIM's IContactManager.
package com.alibaba.mobileim.lib.presenter.contact;

public interface IContactManager {
    void unRegisterContactsListener(IContactListListener listener);

    void registerContactsListener(IContactListListener listener);
}
