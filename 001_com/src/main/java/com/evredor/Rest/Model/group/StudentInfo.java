/*
 * Read-only Serializable summary of a student: nickname, photo and user id.
 */
package com.evredor.Rest.Model.group;

import java.io.Serializable;

public class StudentInfo implements Serializable {

	private String nickname;
	private String photo;
	private String user_id;

	public String getNickname() {
		return nickname;
	}

	public String getPhoto() {
		return photo;
	}

	public String getUser_id() {
		return user_id;
	}
}
