/*
 * Keeps the local JoinGroup table of classes a user has joined (type 0) or created (type 1). It is
 * filled from REST models and then queried or updated by group id or IM group id together with the
 * user id. The two bulk methods insert new rows in one transaction, with state and download reset
 * to 0. The two delete methods also post UpdateClassEvent. Every lookup uses the first matching
 * row, and the static finders return null when none is found or the query throws.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.User;
import com.evredor.Rest.Model.User.CreatedClasses;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.bean.event.UpdateClassEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupEngine{


    /**
     * Converts joined classes into type-0 rows, including teacher details and whether the user has
     * commented. Rows are saved only after the loop, so an exception on any entry stores none of
     * the batch.
     */
    public void update(List<JoinedClasses> joinedDatas, User user){
        List<JoinGroup> groups=new ArrayList<JoinGroup>();
        for (int i = 0; i < joinedDatas.size(); i++) {
            JoinedClasses joinedClasses = joinedDatas.get(i);
            JoinGroup joinGroup=new JoinGroup();
            joinGroup.setState(0);
            joinGroup.setDownload(0);
            joinGroup.setUserid(user.getUserId());
            // Stored as text to match the string arguments of the im_group_id queries.
            joinGroup.setImGroupId(String.valueOf(joinedClasses.getIm_group_id()));
            joinGroup.setGroupid(joinedClasses.getGroup_id());
            joinGroup.setLancode(joinedClasses.getLan_code());
            joinGroup.setFlag(joinedClasses.getFlag());
            joinGroup.setName(joinedClasses.getGroup_name());
            joinGroup.setCoursename(joinedClasses.getCourse_name());
            joinGroup.setType(0);
            // Boolean mapped to 1 or 0 for storage.
            if (joinedClasses.isHas_commented()) {
                joinGroup.setCommentFlag(1);
            } else {
                joinGroup.setCommentFlag(0);
            }

            joinGroup.setTeachercity(joinedClasses.getTeacher_info().getLocation_names().getCityStr());
            joinGroup.setTeachercountry(joinedClasses.getTeacher_info().getLocation_names().getCountryStr());
            joinGroup.setTeachername(joinedClasses.getTeacher_info().getNickname());
            joinGroup.setTeacherimage(joinedClasses.getTeacher_info().getPhoto());
            joinGroup.setTeacherid(joinedClasses.getUser_id());
            joinGroup.setBaseUrl(joinedClasses.getCover_url());

            groups.add(joinGroup);
        }
        JoinGroup.saveInTx(groups);
    }

    /**
     * Converts created classes into type-1 rows, which carry no teacher or comment fields.
     */
    public void updateCreatedClass(List<CreatedClasses> joinedDatas, User user){
        List<JoinGroup> groups=new ArrayList<JoinGroup>();
        for (int i = 0; i < joinedDatas.size(); i++) {
            CreatedClasses joinedClasses = joinedDatas.get(i);
            JoinGroup joinGroup=new JoinGroup();
            joinGroup.setState(0);
            joinGroup.setDownload(0);
            joinGroup.setUserid(user.getUserId());
            joinGroup.setImGroupId(String.valueOf(joinedClasses.getIm_group_id()));
            joinGroup.setGroupid(joinedClasses.getGroup_id());
            joinGroup.setLancode(joinedClasses.getLan_code());
            joinGroup.setFlag(joinedClasses.getFlag());
            joinGroup.setName(joinedClasses.getGroup_name());
            joinGroup.setCoursename(joinedClasses.getCourse_name());
            joinGroup.setType(1);
            groups.add(joinGroup);
        }

        JoinGroup.saveInTx(groups);
    }

    /**
     * Sets download to 1 on the first matching row; with no row, nothing changes.
     */
    public void setGroudDownFinish(String groupid, String userid) {
        List<JoinGroup> group_list = JoinGroup.find(JoinGroup.class, "groupid = ? and userid = ?", groupid, userid);
        if(group_list.size()>0){
            JoinGroup mJoinGroup = group_list.get(0);
            mJoinGroup.setDownload(1);
            mJoinGroup.save();
        }
    }

    public void setGroudState(String groupid, String userid, int state) {
        List<JoinGroup> group_list = JoinGroup.find(JoinGroup.class, "groupid = ? and userid = ?", groupid, userid);
        if (group_list.size() > 0) {
            JoinGroup mJoinGroup = group_list.get(0);
            mJoinGroup.setState(state);
            mJoinGroup.save();
        }
    }

    /**
     * Returns 0 when no row exists, the same value the bulk inserts store, so a missing row reads
     * like state 0.
     */
    public int getGroupStste(String groupid, String userid) {
        int state = 0;
        List<JoinGroup> group_list = JoinGroup.find(JoinGroup.class, "groupid = ? and userid = ?", groupid, userid);
        if (group_list.size() > 0) {
            JoinGroup mJoinGroup = group_list.get(0);
            state = mJoinGroup.getState();
        }
        return state;
    }
    /**
     * True only when the stored download value is exactly 1.
     */
    public boolean hasDownload(String groupid, String userid) {
        boolean hasdown = false;
        List<JoinGroup> group_list = JoinGroup.find(JoinGroup.class, "groupid = ? and userid = ?", groupid, userid);
        if (group_list.size() > 0) {
            JoinGroup mJoinGroup = group_list.get(0);
            hasdown = mJoinGroup.getDownload()==1;
        }
        return hasdown;
    }

    /**
     * The event is posted even when no row matched.
     */
    public static void deleteGroup(String groupid, String userid) {
        JoinGroup.deleteAll(JoinGroup.class, "groupid = ? and userid = ?", groupid, userid);
        EventBus.getDefault().post(new UpdateClassEvent());
    }

    /**
     * Same as deleteGroup, but matches the IM group id.
     */
    public static void deleteGroupWithIM(String groupId, String userid) {
        JoinGroup.deleteAll(JoinGroup.class, "im_group_id = ? and userid = ?", groupId, userid);
        EventBus.getDefault().post(new UpdateClassEvent());
    }

    /**
     * Maps an IM group id to the group id of the first matching row of either type.
     */
    public static String getGroupImId(String im_group_id, String userid) {
        try {
            List<JoinGroup> joinGroups = JoinGroup.find(JoinGroup.class, "im_group_id = ? and userid = ?", im_group_id, userid);
            if (joinGroups != null && joinGroups.size() > 0) {
                JoinGroup joinGroup = joinGroups.get(0);
                return joinGroup.getGroupid();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches by group id and only joined (type 0) rows.
     */
    public static JoinGroup getJoinGroup(String groupId, String userid) {
        try {
            List<JoinGroup> joinGroups = JoinGroup.find(JoinGroup.class, "groupid = ? and userid = ? and type=0", groupId, userid);
            if (joinGroups != null && joinGroups.size() > 0) {
                return joinGroups.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches by IM group id, with rows of either type.
     */
    public static JoinGroup getGroups(String groupId, String userid) {
        try {
            List<JoinGroup> joinGroups = JoinGroup.find(JoinGroup.class, "im_group_id = ? and userid = ?", groupId, userid);
            if (joinGroups != null && joinGroups.size() > 0) {
                return joinGroups.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches by IM group id, only created (type 1) rows.
     */
    public static JoinGroup getCreatedGroups(String groupId, String userid) {
        try {
            List<JoinGroup> joinGroups = JoinGroup.find(JoinGroup.class, "im_group_id = ? and userid = ? and type=1", groupId, userid);
            if (joinGroups != null && joinGroups.size() > 0) {
                return joinGroups.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Matches by IM group id, only joined (type 0) rows.
     */
    public static JoinGroup getJoinGroupWithIM(String groupId, String userid) {
        try {
            List<JoinGroup> joinGroups = JoinGroup.find(JoinGroup.class, "im_group_id = ? and userid = ? and type=0", groupId, userid);
            if (joinGroups != null && joinGroups.size() > 0) {
                return joinGroups.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
