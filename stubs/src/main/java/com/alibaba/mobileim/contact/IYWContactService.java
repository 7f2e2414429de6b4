// Stand-in for Alibaba OpenIM's IYWContactService: contacts from the local cache and the app's
// profile callback; every server request (sync, add, delete, black list, remark) fails through its callback.
package com.alibaba.mobileim.contact;

import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.lib.presenter.contact.IContactListListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class IYWContactService {
    private final Map<String, IYWDBContact> cache = new ConcurrentHashMap<>();
    private final List<IContactListListener> listeners = new CopyOnWriteArrayList<>();
    private IYWContactProfileCallback profileCallback;

    /**
     * In this stub every server request fails at once: onError runs on the calling thread before
     * the method returns. In the OpenIM SDK these calls go to the server and report back later, so
     * a caller that reacts to the error inside the call may behave differently here.
     */
    private static void fail(IWxCallback callback) {
        if (callback != null) callback.onError(WXConstant.ERROR_NETWORK, "network not available");
    }

    public void setContactProfileCallback(IYWContactProfileCallback callback) {
        profileCallback = callback;
    }

    public IYWContactProfileCallback getContactProfileCallback() {
        return profileCallback;
    }

    public List<IYWDBContact> getContactsFromCache() {
        return new ArrayList<>(cache.values());
    }

    /** Stores the given contacts in the local cache. */
    public void asynchronousSyncContactsToCacheAndDB(List<? extends IYWContact> contacts, IWxCallback callback) {
        if (contacts != null) {
            for (IYWContact c : contacts) {
                cache.put(c.getUserId(), c instanceof IYWDBContact ? (IYWDBContact) c
                        : new YWAppContactImpl(c.getUserId(), c.getAppKey(), c.getShowName(), c.getAvatarPath()));
            }
        }
        for (IContactListListener l : listeners) l.onChange(0);
        if (callback != null) callback.onSuccess();
    }

    /** The app's profile first, then the cached contact, else null. */
    public IYWContact getContactProfileInfo(String userId, String appKey) {
        if (userId == null) return null;
        if (profileCallback != null) {
            IYWContact c = profileCallback.onFetchContactInfo(userId, appKey);
            if (c != null) return c;
        }
        return cache.get(userId);
    }

    public IYWContact getRichContentContact(String userId, String appKey) {
        IYWContact c = getContactProfileInfo(userId, appKey);
        return c != null ? c : new YWAppContactImpl(userId, appKey);
    }

    public List<IYWContact> getContactProfileInfos(List<String> userIds, String appKey) {
        List<IYWContact> list = new ArrayList<>();
        if (userIds != null) {
            for (String id : userIds) {
                IYWContact c = getContactProfileInfo(id, appKey);
                if (c != null) list.add(c);
            }
        }
        return list;
    }

    public List<IYWContact> getCrossContactProfileInfos(List<? extends IYWContact> contacts) {
        List<IYWContact> list = new ArrayList<>();
        if (contacts != null) {
            for (IYWContact in : contacts) {
                IYWContact c = getContactProfileInfo(in.getUserId(), in.getAppKey());
                if (c != null) list.add(c);
            }
        }
        return list;
    }

    public void syncCrossContactsOnlineStatus(List<? extends IYWContact> contacts, IWxCallback callback) {
        fail(callback);
    }

    public void registerContactsListener(IContactListListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void unRegisterContactsListener(IContactListListener l) {
        listeners.remove(l);
    }

    public void syncContacts(IWxCallback callback) {
        fail(callback);
    }

    public void syncBlackContacts(IWxCallback callback) {
        fail(callback);
    }

    /** The black list lives on the server; nobody is known to be on it. */
    public boolean isBlackContact(String userId, String appKey) {
        return false;
    }

    public void addBlackContact(String userId, String appKey, IWxCallback callback) {
        fail(callback);
    }

    public void removeBlackContact(String userId, String appKey, IWxCallback callback) {
        fail(callback);
    }

    public void chgContactRemark(String userId, String appKey, String remark, IWxCallback callback) {
        fail(callback);
    }

    public void fetchUserProfile(List<String> userIds, String appKey, IWxCallback callback) {
        fail(callback);
    }

    public void delContact(String userId, String appKey, IWxCallback callback) {
        fail(callback);
    }

    public void addContact(String userId, String appKey, String nick, String message, IWxCallback callback) {
        fail(callback);
    }

    public void ackAddContact(String userId, String appKey, boolean accept, String message, IWxCallback callback) {
        fail(callback);
    }

    public void updateContactSystemMessage(YWMessage message) {
    }
}
