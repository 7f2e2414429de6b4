/*
 * Stores settings for one user as a Sugar ORM row: a guide stick time, whether the guide is shown,
 * and the learned languages as one string. A static lookup returns that user's stored row, or
 * creates and saves one the first time it is asked for.
 */
package com.evredor.DB.Mapping.DownLoad;

import com.evredor.offlinedownload.util.ListUtils;
import com.orm.SugarRecord;

import java.util.List;

public class UserConfiguration extends SugarRecord<UserConfiguration> {

    /**
     * The accessors are named getUserId and setUserId, but the field is userid, and that is the
     * name the lookup's "userid=?" query uses; renaming the field would break
     * getUserConfiguration.
     */
    private String userid = "";

    private int userGuideStickTime = 0;

    private boolean hasGuide = true;

    private String learnedLangs = "";

    public String getUserId() {
        return userid;
    }

    public void setUserId(String userId) {
        this.userid = userId;
    }

    public int getUserGuideStickTime() {
        return userGuideStickTime;
    }

    public void setUserGuideStickTime(int userGuideStickTime) {
        this.userGuideStickTime = userGuideStickTime;
    }

    public boolean isHasGuide() {
        return hasGuide;
    }

    public void setHasGuide(boolean hasGuide) {
        this.hasGuide = hasGuide;
    }

    //获取指定用户配置，不存在时新建并保存
    public static UserConfiguration getUserConfiguration(String userId) {
        List<UserConfiguration> list = find(UserConfiguration.class, "userid=?",
                userId);
        UserConfiguration assignment = null;
        // When several rows match, only the first is returned.
        if (ListUtils.isNotEmpty(list)) {
            assignment = list.get(0);
            if (assignment != null) {
                return assignment;
            }
        }
        // Reached when no row matches or the first match is null. The new row is saved at once, so
        // the next call with the same id finds it instead of creating another.
        assignment = new UserConfiguration();
        assignment.setUserId(userId);
        assignment.save();
        return assignment;
    }

    public String getLearnedLangs() {
        return learnedLangs;
    }

    public void setLearnedLangs(String learnedLangs) {
        this.learnedLangs = learnedLangs;
    }

}
