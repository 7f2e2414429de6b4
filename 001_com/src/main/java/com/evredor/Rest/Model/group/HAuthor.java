/*
 * Serializable author summary with nickname, photo, user id and location, each with a getter and a
 * setter. Unlike Creator, it hands back the LocationNames object itself rather than a string.
 */
package com.evredor.Rest.Model.group;

import com.evredor.Rest.Model.User.LocationNames;

import java.io.Serializable;

public class HAuthor implements Serializable {

	private String nickname;
	private String photo;
	private String user_id;
	private LocationNames location_names;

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

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public LocationNames getLocation_names() {
		return location_names;
	}

	public void setLocation_names(LocationNames location_names) {
		this.location_names = location_names;
	}
}
