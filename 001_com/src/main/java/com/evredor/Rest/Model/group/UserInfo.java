/*
 * Serializable user summary whose id and photo can be set, though only the nickname can be read
 * back through this class.
 */
package com.evredor.Rest.Model.group;

import java.io.Serializable;

public class UserInfo implements Serializable {

	private String nickname;
	private String user_id;
	private String photo;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
