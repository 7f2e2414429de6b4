// Stand-in for Alibaba OpenIM's IYWTribeService: tribes from the local cache; every server request
// fails through its callback (there is no IM server).
package com.alibaba.mobileim.tribe;

import com.alibaba.mobileim.channel.constant.WXConstant;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.gingko.model.tribe.YWTribe;
import com.alibaba.mobileim.gingko.model.tribe.YWTribeMember;
import com.alibaba.mobileim.gingko.presenter.tribe.IYWTribeChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class IYWTribeService {
    private final Map<Long, YWTribe> tribes = new ConcurrentHashMap<>();
    private final Map<Long, List<YWTribeMember>> members = new ConcurrentHashMap<>();
    private final List<IYWTribeChangeListener> listeners = new CopyOnWriteArrayList<>();

    private static void fail(IWxCallback callback) {
        if (callback != null) callback.onError(WXConstant.ERROR_NETWORK, "network not available");
    }

    public YWTribe getTribe(long tribeId) {
        return tribes.get(tribeId);
    }

    public List<YWTribe> getAllTribes() {
        return new ArrayList<>(tribes.values());
    }

    /** Cached members of the tribe. */
    public void getMembers(IWxCallback callback, long tribeId) {
        List<YWTribeMember> list = members.get(tribeId);
        if (callback != null) callback.onSuccess(list == null ? new ArrayList<YWTribeMember>() : new ArrayList<>(list));
    }

    public void getTribeFromServer(IWxCallback callback, long tribeId) {
        fail(callback);
    }

    public void getMembersFromServer(IWxCallback callback, long tribeId) {
        fail(callback);
    }

    public void getAllTribesFromServer(IWxCallback callback) {
        fail(callback);
    }

    public void exitFromTribe(IWxCallback callback, long tribeId) {
        fail(callback);
    }

    public void modifyTribeInfo(IWxCallback callback, long tribeId, String name, String notice) {
        fail(callback);
    }

    public void modifyTribeUserNick(long tribeId, String appKey, String userId, String nick, IWxCallback callback) {
        fail(callback);
    }

    public void receiveNotAlertTribeMsg(YWTribe tribe, IWxCallback callback) {
        fail(callback);
    }

    public void unblockTribe(YWTribe tribe, IWxCallback callback) {
        fail(callback);
    }

    public void getTribesMsgRecSettingsFromServer(List<Long> tribeIds, int timeoutSeconds, IWxCallback callback) {
        fail(callback);
    }

    /** There are no tribe system messages without a server. */
    public void clearTribeSystemMessages(long tribeId) {
    }

    public void addTribeListener(IYWTribeChangeListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeTribeListener(IYWTribeChangeListener l) {
        listeners.remove(l);
    }
}
