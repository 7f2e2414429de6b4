/*
 * Keeps one shared, in-memory record of sign-in state, reward count and type, sign count, a server
 * timestamp and a member upgrade message. Every caller reaches the same object through
 * getInstance, and the fields start as false, zero or empty strings and change only through their
 * setters.
 */
package com.evredor.utils.Constants;

public class AppUsageConfig {
    private boolean hasSigned = false;  //是否签到
    private int rewardNum = 0;  //小记数
    private String rewardType = "";  //课币、经验
    private int signNum = 0;  //签到次数
    private long timeStamp = 0;  //服务器时间戳
    private String memberUpgradeInfo = "";  //会员升级提示信息

    private static AppUsageConfig config;

    /**
     * Creates the instance on the first call. The outer null check skips the lock once the
     * instance exists. The inner check, made while holding the lock on CourseStudyConfig.class,
     * stops two threads that both passed the outer check from each creating one.
     */
    public static AppUsageConfig getInstance() {
        if(null == config) {
            synchronized (CourseStudyConfig.class) {
                if(null == config) {
                    config = new AppUsageConfig();
                }
            }
        }
        return config;
    }

    public boolean isHasSigned() {
        return hasSigned;
    }

    public void setHasSigned(boolean hasSigned) {
        this.hasSigned = hasSigned;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getMemberUpgradeInfo() {
        return memberUpgradeInfo;
    }

    public void setMemberUpgradeInfo(String memberUpgradeInfo) {
        this.memberUpgradeInfo = memberUpgradeInfo;
    }
}
