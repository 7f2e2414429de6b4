/*
 * Keeps per-user notification badge state in PushMessage rows, one row per type key and current
 * user id; the reading rows are also keyed by a group id. Each save method looks up the row for
 * its key and creates it when none exists. It then rewrites the row's num or its comma-delimited
 * id list and saves it, and each getter reads the same row back. A save and a get meet only
 * through the same type key string. Every method catches and prints any exception, and the getters
 * then return 0 or an empty string.
 */
package com.evredor.DB.Engine;

import android.text.TextUtils;

import com.evredor.DB.Mapping.PushMessage;
import com.evredor.KuyuApplication;

import java.util.List;

/**
 * Holds no fields, so every call re-reads KuyuApplication.getUserId_2() and works on whichever
 * user id that returns at call time.
 */
public class PushMessageEngine {

    /**
     * These keys go into the type column. The other badges use the literal keys "index_homework",
     * "follower", "friend", "readingDone" and "readingReply", which must match exactly between
     * their save and get methods.
     */
    public static final String PUSH_HOMEWORK_PUSH = "homework_push_msg";
    public static final String PUSH_HOMEWORK_REPLY = "homework_replyed_msg";
    public static final String PUSH_HOMEWORK_THANKED = "homework_thanked_msg";

    /**
     * 主页的"未完成"提醒取的是这个table
     */
    public void saveHomework(int count){
        // The num column stores a flag, not a count: any positive count saves 1 and zero or less
        // saves 0, so a count of 7 reads back from getHomework as 1.
        try {
            // Only the first matching row is read or updated; any further rows with the same type
            // and user are left as they are.
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", "index_homework", KuyuApplication.getUserId_2());
            PushMessage pMessage = null;
            if(plist.size()>0){
                pMessage = plist.get(0);
            }else{
                pMessage = new PushMessage();
                pMessage.setType("index_homework");
                pMessage.setUserid(KuyuApplication.getUserId_2());
            }
            if(count>0){
                pMessage.setNum(1);
            }else{
                pMessage.setNum(0);
            }
            pMessage.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息界面，"作业回复"提醒取的是这个table
     */
    public void saveHomeworkReply(int count){
        try {
            // Uses the same 0/1 flag rule as saveHomework under the reply key, which
            // getHomeworkReply reads back.
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", PUSH_HOMEWORK_REPLY, KuyuApplication.getUserId_2());
            PushMessage pMessage = null;
            if(plist.size()>0){
                pMessage = plist.get(0);
            }else{
                pMessage = new PushMessage();
                pMessage.setType(PUSH_HOMEWORK_REPLY);
                pMessage.setUserid(KuyuApplication.getUserId_2());
            }
            if(count>0){
                pMessage.setNum(1);
            }else{
                pMessage.setNum(0);
            }
            pMessage.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 消息界面，"作业被感谢"提醒取的是这个table
     */
    public void saveHomeworkThanked(int count){
        try {
            // Uses the same 0/1 flag rule under the thanked key.
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", PUSH_HOMEWORK_THANKED, KuyuApplication.getUserId_2());
            PushMessage pMessage = null;
            if(plist.size()>0){
                pMessage = plist.get(0);
            }else{
                pMessage = new PushMessage();
                pMessage.setType(PUSH_HOMEWORK_THANKED);
                pMessage.setUserid(KuyuApplication.getUserId_2());
            }
            if(count>0){
                pMessage.setNum(1);
            }else{
                pMessage.setNum(0);
            }
            pMessage.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Follower counts accumulate instead of being flagged: if 3 is stored and count is 2, 5 is
     * saved. A count of zero or less resets the total to 0 rather than subtracting.
     */
    public void saveFollowers(int count){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", "follower", KuyuApplication.getUserId_2());
            PushMessage pMessage = null;
            if(plist.size()>0){
                pMessage = plist.get(0);
            }else{
                pMessage = new PushMessage();
                pMessage.setType("follower");
                pMessage.setUserid(KuyuApplication.getUserId_2());
            }
            if(count>0){
                int nn = pMessage.getNum();
                pMessage.setNum(count += nn);
            }else{
                pMessage.setNum(0);
            }
            pMessage.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the 0/1 flag under PUSH_HOMEWORK_PUSH, which getCorrection reads back.
     */
    public void saveCorrect(int count){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", PUSH_HOMEWORK_PUSH, KuyuApplication.getUserId_2());
            PushMessage pMessage = null;
            if(plist.size()>0){
                pMessage = plist.get(0);
            }else{
                pMessage = new PushMessage();
                pMessage.setType(PUSH_HOMEWORK_PUSH);
                pMessage.setUserid(KuyuApplication.getUserId_2());
            }
            if(count>0){
                pMessage.setNum(1);
            }else{
                pMessage.setNum(0);
            }
            pMessage.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the stored flag for "index_homework", or 0 when no row exists or the query throws.
     */
    public int getHomework(){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", "index_homework", KuyuApplication.getUserId_2());
            if(plist.size()>0){
                PushMessage pMessage = plist.get(0);
                return pMessage.getNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the flag written by saveHomeworkReply, with the same fallback to 0.
     */
    public int getHomeworkReply(){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", PUSH_HOMEWORK_REPLY, KuyuApplication.getUserId_2());
            if(plist.size()>0){
                PushMessage pMessage = plist.get(0);
                return pMessage.getNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getCorrection(){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", PUSH_HOMEWORK_PUSH, KuyuApplication.getUserId_2());
            if(plist.size()>0){
                PushMessage pMessage = plist.get(0);
                return pMessage.getNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the running follower total that saveFollowers builds up.
     */
    public int getFollower(){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", "follower", KuyuApplication.getUserId_2());
            if(plist.size()>0){
                PushMessage pMessage = plist.get(0);
                return pMessage.getNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns whichever friend count was saved last, by either saveFriend overload, since both
     * write num on the same row.
     */
    public int getFriend(){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", "friend", KuyuApplication.getUserId_2());
            if(plist.size()>0){
                PushMessage pMessage = plist.get(0);
                return pMessage.getNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Replaces the friend count instead of adding to it. A count of zero or less also clears the
     * stored id list, so the next saveFriend(String) starts a fresh list.
     */
    public void saveFriend(int count){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", "friend", KuyuApplication.getUserId_2());
            PushMessage pMessage = null;
            if(plist.size()>0){
                pMessage = plist.get(0);
            }else{
                pMessage = new PushMessage();
                pMessage.setType("friend");
                pMessage.setUserid(KuyuApplication.getUserId_2());
                pMessage.setNum(0);
            }
            if(count >0){
                pMessage.setNum(count);
            }else{
                pMessage.setReadingId("");
                pMessage.setNum(0);
            }
            pMessage.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the friend count equal to the number of distinct ids in the readingId field, stored
     * with commas on both sides as in ",a,b,".
     */
    public void saveFriend(String userId){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=?", "friend", KuyuApplication.getUserId_2());
            PushMessage pMessage = null;
            if(plist.size()>0){
                pMessage = plist.get(0);
            }else{
                pMessage = new PushMessage();
                pMessage.setType("friend");
                pMessage.setUserid(KuyuApplication.getUserId_2());
                pMessage.setNum(0);
            }

            if (!TextUtils.isEmpty(userId)) {
                String userIds = pMessage.getReadingId();
                if(TextUtils.isEmpty(userIds)){
                    // The first id is wrapped on both sides, so "42" becomes ",42,". Later ids
                    // then only need a trailing comma.
                    userIds = ","+userId+",";
                }else{
                    // Matching with the surrounding commas keeps "4" from being found inside
                    // ",42,". An id already in the list is not appended again.
                    if(userIds.indexOf(","+userId+",") == -1){
                        userIds = userIds+userId+",";
                    }
                }
                pMessage.setReadingId(userIds);
                // split drops trailing empty strings but keeps the leading one, so ",a,b," gives
                // "", "a", "b" and num becomes 3 - 1 = 2.
                pMessage.setNum(userIds.split(",").length - 1);
            } else {
                // A null or empty id clears both the list and the count.
                pMessage.setReadingId("");
                pMessage.setNum(0);
            }

            pMessage.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 when readingId is in this group's readingDone list and 0 otherwise. A failure here
     * is printed and also gives 0.
     */
    public int getReadingDone(String readingId,String groupId){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=? and groupId=?", "readingDone",KuyuApplication.getUserId_2(),groupId);
            if(plist.size()>0){
                String readingIds=","+readingId+",";
                PushMessage pMessage = plist.get(0);
                String ids=pMessage.getReadingId();
                if (ids.indexOf(readingIds)>-1) {
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the raw comma-delimited list for the group, or "" when the group has no row.
     */
    public String getReadingDone(String groupId) {
        try {
            List<PushMessage> plist = PushMessage.find(PushMessage.class, "type=? and userid=? and groupId=?",
                    "readingDone", KuyuApplication.getUserId_2(), groupId);
            if (plist.size() > 0) {
                return plist.get(0).getReadingId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adds readingId to the group's done list once and keeps no count, unlike saveFriend.
     */
    public void saveReadingDone( String readingId,String groupId) {
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=? and groupId=?", "readingDone", KuyuApplication.getUserId_2(),groupId);
            PushMessage pMessage = null;
            if (plist != null && plist.size()>0) {
                pMessage = plist.get(0);
            }else{
            	pMessage = new PushMessage();
                pMessage.setType("readingDone");
                pMessage.setUserid(KuyuApplication.getUserId_2());
                // A new row must carry the groupId; otherwise later queries, which all filter on
                // groupId, would never find it.
                pMessage.setGroupId(groupId);
			}
            // 存到数据库
            String readingIds = pMessage.getReadingId();
            if(TextUtils.isEmpty(readingIds)){
                readingIds = ","+readingId+",";
            }else{
                if(readingIds.indexOf(","+readingId+",") == -1){
                    readingIds = readingIds+readingId+",";
                }
            }
            pMessage.setReadingId(readingIds);
            pMessage.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one id from the group's list and returns the result. The list comes back unchanged
     * when the id is absent, and "" comes back when the group has no row.
     */
    public String deleteReadingDone(String readingId, String groupId) {
        try {
            List<PushMessage> plist = PushMessage.find(PushMessage.class,
                    "type=? and userid=? and groupId=?",
                    "readingDone", KuyuApplication.getUserId_2(), groupId);
            if (plist.size() > 0) {
                PushMessage pMessage = plist.get(0);
                String readingIds = pMessage.getReadingId();
                if (!TextUtils.isEmpty(readingIds)
                        && !TextUtils.isEmpty(readingId)
                        && readingIds.indexOf("," + readingId + ",") > -1) {
                    // Replacing ",b," with a single comma keeps the delimiters intact: ",a,b,c,"
                    // without b becomes ",a,c,".
                    readingIds = readingIds.replace("," + readingId + ",", ",");
                    // Removing the last id leaves just ",". That is turned into "" so the next
                    // save sees an empty list and wraps its first id on both sides.
                    if(readingIds.length()==1)
                        readingIds="";
                    pMessage.setReadingId(readingIds);
                    pMessage.save();
                }
                return readingIds;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the same comma-wrapped membership test as getReadingDone, against the readingReply
     * list.
     */
    public int getReadingReply(String readingId,String groupId){
        try {
            List<PushMessage> plist= PushMessage.find(PushMessage.class, "type=? and userid=? and groupId=?", "readingReply",KuyuApplication.getUserId_2(),groupId);
            if(plist.size()>0){
                String readingIds=","+readingId+",";
                PushMessage pMessage = plist.get(0);
                String ids=pMessage.getReadingId();
                if (ids.indexOf(readingIds)>-1) {
                    return 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getReadingReply(String groupId) {
        try {
            List<PushMessage> plist = PushMessage.find(PushMessage.class, "type=? and userid=? and groupId=?",
                    "readingReply", KuyuApplication.getUserId_2(), groupId);
            if (plist != null && plist.size() > 0) {
                return plist.get(0).getReadingId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Follows the same append-once rule as saveReadingDone, under the readingReply key.
     */
    public void saveReadingReply(String readingId, String groupId) {
        try {
            List<PushMessage> plist = PushMessage.find(PushMessage.class,
                    "type=? and userid=? and groupId=?",
                    "readingReply", KuyuApplication.getUserId_2(), groupId);
            PushMessage pMessage = null;
            if (plist != null && plist.size() > 0) {
                pMessage = plist.get(0);
            } else {
                pMessage = new PushMessage();
                pMessage.setType("readingReply");
                pMessage.setUserid(KuyuApplication.getUserId_2());
                pMessage.setGroupId(groupId);
            }
            // 将readingId保存到数据库
            String readingIds = pMessage.getReadingId();
            if (TextUtils.isEmpty(readingIds)) {
                readingIds = "," + readingId + ",";
            } else {
                if (readingIds.indexOf("," + readingId + ",") == -1) {
                    readingIds = readingIds + readingId + ",";
                }
            }
            pMessage.setReadingId(readingIds);
            pMessage.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike deleteReadingDone, this skips the membership check, so the row is saved even when
     * readingId is absent and the replace changes nothing.
     */
    public String deleteReadingReply(String readingId, String groupId) {
        try {
            List<PushMessage> plist = PushMessage.find(PushMessage.class,
                    "type=? and userid=? and groupId=?",
                    "readingReply", KuyuApplication.getUserId_2(), groupId);
            if (plist.size() > 0) {
                PushMessage pMessage = plist.get(0);
                String readingIds = pMessage.getReadingId();
                if (!TextUtils.isEmpty(readingIds)
                        && !TextUtils.isEmpty(readingId)) {
                    readingIds = readingIds.replace("," + readingId + ",", ",");
                    if(readingIds.length()==1)
                        readingIds="";
                    pMessage.setReadingId(readingIds);
                    pMessage.save();
                }
                return readingIds;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
