/*
 * Process-wide registry that broadcasts friend and blacklist changes: adding or deleting a friend,
 * being deleted by one, adding a user to or removing one from the blacklist, and changing a
 * friend's note. getInstance lazily builds the one shared instance, and observers register and
 * unregister themselves. Each notify method forwards its user id, plus the new name for notes, to
 * the matching Observer method of every registered observer, in registration order.
 */
package com.evredor.rongyun.utils;

import java.util.ArrayList;

/**
 * description：好友关系，黑名单
 */
public class RelationshipManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static RelationshipManager sFeedManager;
    private ArrayList<Observer> mObservers = new ArrayList<>();

    public static RelationshipManager getInstance() {
        if (sFeedManager == null) {
            synchronized (RelationshipManager.class) {
                if (sFeedManager == null) {
                    sFeedManager = new RelationshipManager();
                }
            }
        }
        return sFeedManager;
    }

    /**
     * Null is ignored, and an observer already present by equals is not added again.
     */
    public void addObserver(Observer o) {
        if (o == null) {
            return;
        }
        synchronized (mObservers) {
            if (mObservers.contains(o)) {
                return;
            }
            mObservers.add(o);
        }
    }

    /**
     * Removing by index drops the single matching entry, since add keeps entries unique; a null or
     * missing observer is a no-op.
     */
    public void removeObserver(Observer o) {
        if (o == null) {
            return;
        }
        synchronized (mObservers) {
            int index = mObservers.indexOf(o);
            if (index == -1) {
                return;
            }
            mObservers.remove(index);
        }
    }

    /**
     * 通知添加好友
     */
    public void notifyAddFriend(String userId) {
        // The notify loops read the list without its lock and do nothing when no observer is
        // registered.
        for (Observer o : mObservers) {
            o.addFriend(userId);
        }
    }

    /**
     * 通知删除好友成功
     */
    public void notifyDeleteFriend(String userId) {
        for (Observer o : mObservers) {
            o.deleteFriend(userId);
        }
    }

    /**
     * 通知加入黑名单
     */
    public void notifyAddBlacklist(String userId) {
        for (Observer o : mObservers) {
            o.addBlacklist(userId);
        }
    }

    /**
     * 通知移出黑名单
     */
    public void notifyDeleteBlacklist(String userId) {
        for (Observer o : mObservers) {
            o.deleteBlacklist(userId);
        }
    }

    /**
     * 通知被好友删除
     */
    public void notifyDeletedByFriend(String userId) {
        for (Observer o : mObservers) {
            o.deletedByFriend(userId);
        }
    }

    /**
     * 通知更改备注
     */
    public void notifyFriendNote(String userId, String username) {
        for (Observer o : mObservers) {
            o.updateFriendNote(userId, username);
        }
    }

    /**
     * Implementers get one callback for each kind of relationship change, called synchronously on
     * the thread that invoked the notify method.
     */
    public interface Observer {
        /**
         * 通知添加好友
         */
        void addFriend(String userId);

        /**
         * 通知删除好友
         */
        void deleteFriend(String userId);

        /**
         * 通知被好友删除
         */
        void deletedByFriend(String userId);

        /**
         * 通知添加黑名单
         */
        void addBlacklist(String userId);

        /**
         * 通知移除黑名单
         */
        void deleteBlacklist(String userId);

        /**
         * 通知修改备注
         */
        void updateFriendNote(String userId, String userName);
    }
}
