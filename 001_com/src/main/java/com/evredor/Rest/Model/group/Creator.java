/*
 * Serializable record of a group member with name, photo, ids, role, join time and an audit flag.
 * Besides real members, the one-argument constructor makes placeholder entries that carry only a
 * type. The location is turned into text only when read.
 */
package com.evredor.Rest.Model.group;

import com.evredor.Rest.Model.User.LocationNames;

import java.io.Serializable;

public class Creator implements Serializable {

	private String im_user_id;
	private long join_time;
	private String nickname;
	private String photo;
	private int role;
	private int type;
	private String user_id;
	private boolean isAudit;
	private LocationNames location_names;

	public String getIm_user_id() {
		return im_user_id;
	}

	public void setIm_user_id(String im_user_id) {
		this.im_user_id = im_user_id;
	}

	public long getJoin_time() {
		return join_time;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public int getType() {
		return type;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public Creator() {
	}

	/** 只有类型的占位成员（1 添加管理者，2 删除管理者） */
	public Creator(int type) {
		this.type = type;
	}

	public boolean isAudit() {
		return isAudit;
	}

	/**
	 * The flag's getter is isAudit and its setter is setIsAudit.
	 */
	public void setIsAudit(boolean isAudit) {
		this.isAudit = isAudit;
	}

	/**
	 * Returns an empty string when no location was set, so callers can show it without a null
	 * check.
	 */
	public String getLocationNames() {
		return location_names == null ? "" : location_names.getLocationStr();
	}
}
