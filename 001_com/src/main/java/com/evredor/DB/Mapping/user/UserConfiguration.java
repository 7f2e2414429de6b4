/*
 * Sugar ORM record of per-user settings: guide state and daily guide study time, learned courses,
 * dialect choices and a tip flag. getUserConfiguration is the entry point. It returns the stored
 * row for a user, or creates and saves a fresh one, so callers get a record back, change its
 * fields and save() again.
 */
package com.evredor.DB.Mapping.user;

import com.evredor.utils.CommonUtils;
import com.orm.SugarRecord;

import java.util.List;

public class UserConfiguration extends SugarRecord<UserConfiguration>  {

	/** 用户ID */
	private String userid = "";
	/** 用户每日新手引导学习时长 */
	private int userGuideStickTime = 0;
	/** 是否有新手引导 */
	private boolean hasGuide = true;

	/**
	 * 已学课程
	 */
	private String learnedLangs = "";
	/**
	 * 我的方言
	 */
	private String myDialect = "";
	private boolean hasProLangs = false;
	private boolean hasFavLangs = false;

	private String myPoemDialect = "";
	/** 是否显示过集赞成功提示 */
	private boolean tipCollectionSuccess;

	public UserConfiguration(){
		this.userGuideStickTime = 0;
		this.hasGuide = true;
	}
	
	public String getUserId() {
		return this.userid;
	}

	public void setUserId(String userId) {
		this.userid = userId;
	}

	public int getUserGuideStickTime() {
		return this.userGuideStickTime;
	}

	public void setUserGuideStickTime(int userGuideStickTime) {
		this.userGuideStickTime = userGuideStickTime;
	}
	
	public boolean isHasGuide() {
		return this.hasGuide;
	}

	public void setHasGuide(boolean hasGuide) {
		this.hasGuide = hasGuide;
	}

	/**
	 * Takes the first row whose userid matches, so any further rows are ignored. With no match it
	 * saves a new row with default values (guide on, zero time, empty strings) before returning
	 * it, so the next call finds that row.
	 */
	public static UserConfiguration getUserConfiguration(String userId) {
		List<UserConfiguration> userConfigList = UserConfiguration.find(
				UserConfiguration.class, "userid=?", userId);

		if (CommonUtils.isListValid(userConfigList))
		{
			UserConfiguration userConfig = userConfigList.get(0);
			if (userConfig != null)
			{
				return userConfig;
			}
		}

		UserConfiguration userConfig = new UserConfiguration();
		userConfig.setUserId(userId);
		userConfig.save();

		return userConfig;
	}


	public String getLearnedLangs() {
		return learnedLangs;
	}

	public void setLearnedLangs(String learnedLangs) {
		this.learnedLangs = learnedLangs;
	}

	public String getMyDialect() {
		return myDialect;
	}

	public void setMyDialect(String myDialect) {
		this.myDialect = myDialect;
	}

	public boolean isHasProLangs() {
		return hasProLangs;
	}

	public void setHasProLangs(boolean hasProLangs) {
		this.hasProLangs = hasProLangs;
	}

	public boolean isHasFavLangs() {
		return hasFavLangs;
	}

	public void setHasFavLangs(boolean hasFavLangs) {
		this.hasFavLangs = hasFavLangs;
	}

	public String getMyPoemDialect() {
		return myPoemDialect;
	}

	public void setMyPoemDialect(String myPoemDialect) {
		this.myPoemDialect = myPoemDialect;
	}

	public boolean isTipCollectionSuccess() {
		return tipCollectionSuccess;
	}

	public void setTipCollectionSuccess(boolean tipCollectionSuccess) {
		this.tipCollectionSuccess = tipCollectionSuccess;
	}
}
