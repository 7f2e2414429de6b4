// Stand-in for Alibaba OpenIM's ContactManager: the kit's local contact records.
package com.alibaba.mobileim.lib.presenter.contact;

import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.lib.model.contact.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContactManager implements IContactManager {
    private final Map<String, Contact> contacts = new ConcurrentHashMap<>();
    private final Map<String, Object[]> casContacts = new ConcurrentHashMap<>();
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

    /** Remembers a contact's cached nick and avatar for a user id. */
    public void setCasContact(String userId, String nick, String avatar) {
        casContacts.put(userId, new Object[]{nick, avatar});
    }

    public Object[] getCasContact(String userId, String nick, String avatar) {
        Object[] v = casContacts.get(userId);
        return v != null ? v : new Object[]{nick, avatar};
    }

    public void registerContactsListener(IContactListListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    @Override
    public void unRegisterContactsListener(IContactListListener l) {
        listeners.remove(l);
    }
}
