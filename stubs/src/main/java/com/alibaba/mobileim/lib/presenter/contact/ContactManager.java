// Stand-in for Alibaba OpenIM's ContactManager: the kit's local contact records.
package com.alibaba.mobileim.lib.presenter.contact;

import com.alibaba.mobileim.channel.cloud.contact.YWProfileInfo;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.lib.model.contact.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContactManager implements IContactManager {
    private final Map<String, Contact> contacts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> casContacts = new ConcurrentHashMap<>();
    private final List<IContactListListener> listeners = new CopyOnWriteArrayList<>();
    private long changeTimeStamp;

    /** Contacts whose type matches the mask (the stand-in keeps one kind, so all of them). */
    public List<Contact> getContacts(int typeMask) {
        return new ArrayList<>(contacts.values());
    }

    public long getContactsChangeTimeStamp() {
        return changeTimeStamp;
    }

    public Contact getWXIMContact(String appKey, String userId) {
        if (userId == null) return null;
        for (Contact c : contacts.values()) {
            if (userId.equals(c.getUserId()) || userId.equals(c.getLid())) return c;
        }
        return null;
    }

    public Contact getWXIMContact(String longUserId) {
        return getWXIMContact(null, longUserId == null ? null : AccountUtils.getShortUserID(longUserId));
    }

    /** Stores profile fields (nickname, extra, ...) of a user; the stand-in keeps them on the device. */
    public void setCasContact(String lid, Map<String, String> values, IWxCallback callback) {
        Map<String, String> stored = casContacts.get(lid);
        if (stored == null) {
            stored = new ConcurrentHashMap<>();
            casContacts.put(lid, stored);
        }
        if (values != null) stored.putAll(values);
        if (callback != null) callback.onSuccess();
    }

    /** Answers a list of YWProfileInfo, one per user with stored fields. */
    public void getCasContact(List<String> lids, List<String> fields, IWxCallback callback) {
        List<YWProfileInfo> result = new ArrayList<>();
        if (lids != null) {
            for (String lid : lids) {
                Map<String, String> stored = casContacts.get(lid);
                if (stored == null) continue;
                YWProfileInfo info = new YWProfileInfo();
                info.userId = lid;
                info.nick = stored.get("nickname");
                info.extra = stored.get("extra");
                result.add(info);
            }
        }
        if (callback != null) callback.onSuccess(result);
    }

    public void registerContactsListener(IContactListListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    @Override
    public void unRegisterContactsListener(IContactListListener l) {
        listeners.remove(l);
    }
}
