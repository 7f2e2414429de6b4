/*
 * Process-wide event hub for feed changes: one lazily created instance keeps a list of Observer
 * callbacks. Each notify method passes one kind of event (state update, follow change, delete,
 * comment delete, new feed, forward) to every registered observer in registration order. Adding
 * and removing observers lock the list, while the notify loops iterate it directly. Static helpers
 * let an observer find affected entries in its own List<Dynamic> by feed id, author id or the
 * last-view marker, and cloneDynamic makes an independent deep copy through Java serialization.
 */
package com.evredor.fragments.feed.architecture;

import android.text.TextUtils;

import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.utils.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FeedManager {

    /**
     * Created on the first getInstance() call and never reset; unregisterAll clears the observers
     * but keeps this instance.
     */
    private static FeedManager sFeedManager;

    /**
     * 观察者集合
     */
    private ArrayList<Observer> mObservers = new ArrayList<>();

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static FeedManager getInstance() {
        if (sFeedManager == null) {
            synchronized (FeedManager.class) {
                if (sFeedManager == null) {
                    sFeedManager = new FeedManager();
                }
            }
        }
        return sFeedManager;
    }

    /**
     * 注册一个观察者
     * @param observer
     */
    public void addObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized (mObservers) {
            // 如果包含该观察者，则直接返回
            if (mObservers.contains(observer)) {
                return;
            }
            mObservers.add(observer);
        }
    }

    /**
     * 注销一个观察者
     * @param observer
     */
    public void removeObserver(Observer observer) {
        if (observer == null) {
            return;
        }
        synchronized(mObservers) {
            int position = mObservers.indexOf(observer);
            if (position == -1) {
                return;
            }
            // Removes by index; since addObserver refuses duplicates, at most one matching entry
            // exists.
            mObservers.remove(position);
        }
    }

    /**
     * 注销所有观察者
     */
    public void unregisterAll() {
        synchronized (mObservers) {
            mObservers.clear();
        }
    }

    /**
     * 通知所有观察者发生变化
     */
    public void notifyObservers(FeedBasicInfo info) {
        // The live list is iterated without the lock, so an observer that calls addObserver or
        // removeObserver from inside a callback makes the for-each iterator throw
        // ConcurrentModificationException.
        for (Observer observer: mObservers) {
            observer.update(info);
        }
    }

    /**
     * Chosen by parameter type: a String feed id routes to each observer's delete, while a
     * FeedBasicInfo routes to update.
     */
    public void notifyObservers(String feedId) {
        for (Observer observer: mObservers) {
            observer.delete(feedId);
        }
    }

    public void notifyFollowStateChanged(FeedBasicInfo info) {
        for (Observer observer: mObservers) {
            observer.updateFollow(info);
        }
    }

    public void notifyCommentDeleted(String feedId, FeedComment commentId) {
        for (Observer observer: mObservers) {
            observer.delComment(feedId, commentId);
        }
    }

    public void notifyAddNewFeed(Dynamic feed) {
        for (Observer observer: mObservers) {
            observer.addNewFeed(feed);
        }
    }

    public void notifyForwardFeed(String feedId) {
        for (Observer observer: mObservers) {
            observer.forwardFeed(feedId);
        }
    }

    /**
     * Returns the index of the first entry whose FeedInfo id equals feedId, or -1; for ids [a, b,
     * c] and feedId "b" the result is 1. A null dynamics list throws, because size() is called
     * outside the try.
     */
    public static int getPosition(List<Dynamic> dynamics, String feedId) {
        int position = -1;
        int size = dynamics.size();
        for (int i = 0; i < size; i++) {
            try {
                // feedId is the receiver, so a null FeedInfo id is just a non-match; a null feedId
                // or a null getInfo() throws and is caught below.
                if (feedId.equals(dynamics.get(i).getInfo().getId())) {
                    position = i;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception ends the search with -1, because a match would already have broken
                // out of the loop.
                return position;
            }
        }
        return position;
    }

    /**
     * Collects every index whose author matches info's userId; for authors [u1, u2, u1] and userId
     * u1 the result is [0, 2]. It returns an empty list when CommonUtils.isListValid rejects
     * dynamics or userId is empty, and an exception keeps only the indices gathered before it.
     */
    public static List<Integer> getPositions(List<Dynamic> dynamics, FeedBasicInfo info) {
        List<Integer> positions = new ArrayList<>();
        if (CommonUtils.isListValid(dynamics)) {
            int size = dynamics.size();
            try {
                String userId = info.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    for (int i = 0; i < size; i++) {
                        FeedInfo basicInfo = dynamics.get(i).getInfo();
                        if (userId.equals(basicInfo.getUser_id())) {
                            positions.add(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return positions;
    }

    /**
     * Returns the first index whose type_info is "last_view_position", or -1 if none matches or
     * the list fails CommonUtils.isListValid. The constant is the receiver, so a null type_info is
     * a non-match; a null FeedInfo still throws, since nothing here catches it.
     */
    public static int findLastViewPosition(List<Dynamic> dynamics) {
        if (CommonUtils.isListValid(dynamics)) {
            int size = dynamics.size();
            for (int i = 0; i < size; i++) {
                FeedInfo feedInfo = dynamics.get(i).getInfo();
                if ("last_view_position".equals(feedInfo.getType_info())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Deep-copies feed by serializing it to a byte array and reading it back, so the copy shares
     * no mutable objects with the input. Dynamic and every object reachable from it must be
     * Serializable; on any exception the method returns null.
     */
    public static Dynamic cloneDynamic(Dynamic feed) {
        Dynamic result = null;
        try {
            // 序列化,写入到外层流中
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bout);
            // 将对象输入流
            oos.writeObject(feed);

            // 再反序列化：从流中取出
            ByteArrayInputStream bi = new ByteArrayInputStream(bout.toByteArray());
            ObjectInputStream oi = new ObjectInputStream(bi);

            // 返回结果
            result = (Dynamic)(oi.readObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * One callback per notify method; each is invoked on whichever thread calls that notify
     * method.
     */
    public interface Observer {

        void update(FeedBasicInfo info);

        void updateFollow(FeedBasicInfo info);

        void delete(String id);

        void delComment(String feedId, FeedComment commentId);

        void addNewFeed(Dynamic feed);

        void forwardFeed(String id);
    }

}
