package com.evredor.talklive.util;

import com.evredor.bean.login.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes what the talk room's dialogs decide (notice saved, user muted or kicked, room info or
 * white board changed, exit...) on to the room page, which listens while it is open.
 */
public class RoomOptionManager {

    public interface OnRoomOptionListener {
        void onSaveNotice(String notice);

        void onClearTranslate();

        void onReferToUser(String nickname);

        void onShieldChanged();

        void onProhibitToUser(UserInfo userInfo, String time);

        void onKickOutUser(String userId, String nickname);

        void onRefreshRoomInfo();

        void onRefreshWordpad();

        void onFollowRoomChanged(boolean followed, String roomId);

        void onRefreshBroadCaster();

        void onExitRoom();
    }

    private static final RoomOptionManager INSTANCE = new RoomOptionManager();
    private final List<OnRoomOptionListener> listeners = new ArrayList<>();

    public static RoomOptionManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnRoomOptionListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(OnRoomOptionListener listener) {
        listeners.remove(listener);
    }

    private List<OnRoomOptionListener> snapshot() {
        return new ArrayList<>(listeners);
    }

    public void onSaveNotice(String notice) {
        for (OnRoomOptionListener l : snapshot()) l.onSaveNotice(notice);
    }

    public void onClearTranslate() {
        for (OnRoomOptionListener l : snapshot()) l.onClearTranslate();
    }

    public void onReferToUser(String nickname) {
        for (OnRoomOptionListener l : snapshot()) l.onReferToUser(nickname);
    }

    public void onShieldChanged() {
        for (OnRoomOptionListener l : snapshot()) l.onShieldChanged();
    }

    public void onProhibitToUser(UserInfo userInfo, String time) {
        for (OnRoomOptionListener l : snapshot()) l.onProhibitToUser(userInfo, time);
    }

    public void onKickOutUser(String userId, String nickname) {
        for (OnRoomOptionListener l : snapshot()) l.onKickOutUser(userId, nickname);
    }

    public void onRefreshRoomInfo() {
        for (OnRoomOptionListener l : snapshot()) l.onRefreshRoomInfo();
    }

    public void onRefreshWordpad() {
        for (OnRoomOptionListener l : snapshot()) l.onRefreshWordpad();
    }

    public void onFollowRoomChanged(boolean followed, String roomId) {
        for (OnRoomOptionListener l : snapshot()) l.onFollowRoomChanged(followed, roomId);
    }

    public void onRefreshBroadCaster() {
        for (OnRoomOptionListener l : snapshot()) l.onRefreshBroadCaster();
    }

    public void onExitRoom() {
        for (OnRoomOptionListener l : snapshot()) l.onExitRoom();
    }
}
