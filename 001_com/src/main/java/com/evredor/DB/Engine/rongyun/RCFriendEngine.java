/*
 * Caches each user's friends in the local database, one Friend row per USER_ID and FRIEND_ID pair.
 * Lookups and single deletes act on a pair. addAll rebuilds the user's whole list from server
 * beans and fills in missing nicknames. getAllFriends reads the list back.
 */
package com.evredor.DB.Engine.rongyun;

import android.text.TextUtils;

import com.evredor.DB.Mapping.rongcloud.Friend;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.rongyun.model.FriendsInfoBean;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RCFriendEngine {

    public static boolean isFriend(String userId, String friendId) {
        List<Friend> list = Friend.find(Friend.class, "USER_ID = ? and FRIEND_ID = ?",
                userId, friendId);
        if (CommonUtils.isListValid(list)) {
            return true;
        }
        return false;
    }

    public static Friend getFriend(String userId, String friendId) {
        List<Friend> list = Friend.find(Friend.class, "USER_ID = ? and FRIEND_ID = ?",
                userId, friendId);
        if (CommonUtils.isListValid(list)) {
            return list.get(0);
        }
        return null;
    }

    public static void addFriend(Friend friend) {
        // Saves without checking for an existing row with the same pair; call isFriend first to
        // avoid duplicate rows.
        friend.save();
    }

    public static void deleteFriend(String userId, String friendId) {
        Friend.deleteAll(Friend.class, "USER_ID = ? and FRIEND_ID = ?",
                userId, friendId);
    }

    public static void addAll(String userId, List<FriendsInfoBean> friendList) {
        // Clearing first makes addAll a full replace rather than a merge.
        deleteAll(userId);
        List<Friend> managedFriendList = new ArrayList<>();
        for (FriendsInfoBean friend : friendList) {
            String nickname = friend.getNickname();
            // A null or empty nickname is replaced by the default_user_nickname string, formatted
            // with the friend's talkmate id, instead of being saved empty.
            if (TextUtils.isEmpty(nickname)) {
                nickname = String.format(KuyuApplication.application.getString(R.string.default_user_nickname),
                        friend.getTalkmate_id());
            }
            managedFriendList.add(new Friend(userId, friend.getUser_id(), nickname, friend.getPhoto()));
        }
        Friend.saveInTx(managedFriendList);
    }

    public static void deleteAll(String userId) {
        Friend.deleteAll(Friend.class, "USER_ID = ?", userId);
    }

    public static List<Friend> getAllFriends(String userId) {
        List<Friend> list = Friend.find(Friend.class, "USER_ID = ?", userId);
        if (CommonUtils.isListValid(list)) {
            return list;
        } else {
            // Returns null, not an empty list, when the user has no friend rows, so callers must
            // check for null before iterating.
            return null;
        }
    }

}
