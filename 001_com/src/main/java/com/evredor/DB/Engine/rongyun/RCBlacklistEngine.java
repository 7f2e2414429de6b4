/*
 * Keeps each user's list of blocked users in the local database, one row per USER_ID and
 * BLOCK_USER_ID pair. Lookups, inserts and single deletes act on one pair, while addAll replaces
 * the user's whole list from server beans.
 */
package com.evredor.DB.Engine.rongyun;

import com.evredor.DB.Mapping.rongcloud.BlackList;
import com.evredor.rongyun.model.BlockUserInfoBean;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RCBlacklistEngine {

    public static boolean isInBlacklist(String userId, String blockUserId) {
        List<BlackList> list = BlackList.find(BlackList.class, "USER_ID = ? and BLOCK_USER_ID = ?",
                userId, blockUserId);
        // True when at least one row matches the pair, so a duplicate row still counts as blocked.
        if (CommonUtils.isListValid(list)) {
            return true;
        }
        return false;
    }

    public static void addToBlacklist(BlackList blackList) {
        blackList.save();
    }

    public static void removeFromBlacklist(String userId, String blockUserId) {
        BlackList.deleteAll(BlackList.class, "USER_ID = ? and BLOCK_USER_ID = ?",
                userId, blockUserId);
    }

    public static void addAll(String userId, List<BlockUserInfoBean> blockUserInfoBeans) {
        // Old rows are deleted first so the list mirrors the beans exactly; an empty bean list
        // leaves the user with no blocked entries.
        deleteAll(userId);
        List<BlackList> blackLists = new ArrayList<>();
        for (BlockUserInfoBean bean : blockUserInfoBeans) {
            blackLists.add(new BlackList(userId, bean.getUser_id(), bean.getNickname()));
        }
        BlackList.saveInTx(blackLists);
    }

    public static void deleteAll(String userId) {
        BlackList.deleteAll(BlackList.class, "USER_ID = ?", userId);
    }

}
