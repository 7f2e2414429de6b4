// Stand-in for Alibaba OpenIM's IContactListListener: changes of the contact list.
package com.alibaba.mobileim.lib.presenter.contact;

import com.alibaba.mobileim.contact.IYWContact;

public interface IContactListListener {
    void onDeleteContact(String[] userIds);

    void onChange(int type);

    default void onNewContact(IYWContact[] contacts) {
    }

    default void onShow() {
    }
}
