/*
 * Maps a JSON object through Gson names onto two ids, a number limit, two description strings,
 * several int counts and a nested UserInfo. Every string starts empty, every int at 0 and userInfo
 * as a new UserInfo, so missing keys read as those defaults.
 */
package com.evredor.Rest.Model.group;

import com.google.gson.annotations.SerializedName;

public class TeacherInfo {
	
	@SerializedName("group_id")
	private String group_id = "";
	@SerializedName("user_id")
	private String user_id = "";
	@SerializedName("num_limit")
	private int num_limit = 0;
	@SerializedName("person_des")
	private String person_des = "";
	@SerializedName("special_des")
	private String special_des = "";
	@SerializedName("stu_count")
	private int stu_count = 0;
	/**
	 * An int count here, not a list of members as in MemberWrapper.
	 */
	@SerializedName("joined")
	private int joined= 0;
	@SerializedName("owned")
	private int owned= 0;
	/**
	 * Read and written only through getMember_count and setMember_count; no accessor carries the
	 * group_count name.
	 */
	@SerializedName("group_count")
	private int group_count= 0;
	@SerializedName("user_info")
	private UserInfo userInfo = new UserInfo();
	
	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public int getNum_limit() {
		return num_limit;
	}

	public void setNum_limit(int num_limit) {
		this.num_limit = num_limit;
	}

	public String getPerson_des() {
		return person_des;
	}

	public void setPerson_des(String person_des) {
		this.person_des = person_des;
	}

	public String getSpecial_des() {
		return special_des;
	}

	public void setSpecial_des(String special_des) {
		this.special_des = special_des;
	}

	public int getStu_count() {
		return stu_count;
	}

	public void setStu_count(int stu_count) {
		this.stu_count = stu_count;
	}

	public int getJoined() {
		return joined;
	}

	public void setJoined(int joined) {
		this.joined = joined;
	}

	/**
	 * Returns the field serialized under the group_count key.
	 */
	public int getMember_count() {
		return group_count;
	}

	public void setMember_count(int member_count) {
		this.group_count = member_count;
	}

	public int getOwned() {
		return owned;
	}

	public void setOwned(int owned) {
		this.owned = owned;
	}	
}
