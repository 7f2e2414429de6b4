/*
 * Praise entry whose photo can be read and written. page_time, nickname and user_id can only be
 * written from this class.
 */
package com.evredor.Rest.Model.Homework;

import java.io.Serializable;

public class HomeworkPraiseBean implements Serializable {

	private String photo;
	/**
	 * A long, unlike the string fields around it; it is 0 until set.
	 */
	private long page_time;
	private String nickname;
	private String user_id;

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPage_time(long page_time) {
		this.page_time = page_time;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
