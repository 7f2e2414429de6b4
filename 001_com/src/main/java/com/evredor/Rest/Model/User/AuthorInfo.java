/*
 * Author profile referenced by comments: follow state, location names, nickname, authentication
 * state, photo, a second id, a description and a user id. Follow state, nickname and
 * authentication can be changed locally; the rest is read-only.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class AuthorInfo implements Serializable {

	/**
	 * has_followed and passed_authen are ints rather than booleans, so callers compare them with
	 * numbers.
	 */
	private int has_followed;
	private LocationNames location;
	private String nickname;
	private int passed_authen;
	private String photo;
	private String talkmate_id;
	private String tech_desc;
	private String user_id;

	public int getHas_followed() {
		return has_followed;
	}

	public void setHas_followed(int has_followed) {
		this.has_followed = has_followed;
	}

	public LocationNames getLocation() {
		return location;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public int getPassed_authen() {
		return passed_authen;
	}

	public void setPassed_authen(int passed_authen) {
		this.passed_authen = passed_authen;
	}

	public String getPhoto() {
		return photo;
	}

	public String getTalkmate_id() {
		return talkmate_id;
	}

	public String getTech_desc() {
		return tech_desc;
	}

	public String getUser_id() {
		return user_id;
	}
}
