// Stand-in for Alibaba OpenIM's YWContactManagerImpl: the contact service, telling listeners when the
// cached profiles change.
package com.alibaba.mobileim.gingko.presenter.contact;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.YWContactManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class YWContactManagerImpl extends YWContactManager {
    private final List<IContactProfileUpdateListener> profileListeners = new CopyOnWriteArrayList<>();

    public void addProfileUpdateListener(IContactProfileUpdateListener l) {
        if (l != null && !profileListeners.contains(l)) profileListeners.add(l);
    }

    public void removeProfileUpdateListener(IContactProfileUpdateListener l) {
        profileListeners.remove(l);
    }

    @Override
    public void asynchronousSyncContactsToCacheAndDB(List<? extends IYWContact> contacts, IWxCallback callback) {
        super.asynchronousSyncContactsToCacheAndDB(contacts, callback);
        for (IContactProfileUpdateListener l : profileListeners) l.onProfileUpdate();
    }
}
