/*
 * Sugar ORM row caching a content string under a type, a user and a user-course key; only content
 * has a getter.
 */
package com.evredor.DB.Mapping.util;

import com.orm.SugarRecord;

public class CacheData extends SugarRecord<CacheData> {

	private String content = "";
	private String type = "";
	private String userid = "";
	private String usercourse = "";

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The setter is named setUserId but fills the field userid, and the field name is what gives
	 * the stored column its name.
	 */
	public void setUserId(String userId) {
		this.userid = userId;
	}

	public void setUserCourse(String userCourse) {
		this.usercourse = userCourse;
	}
}
