/*
 * Sugar ORM record for one theme of a course and user; getChaptper loads Chapter rows by theme
 * code, user and course code.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class Theme extends SugarRecord<Theme> {

	private String code = "";
	private String coursescode = "";
	private String user = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCoursescode() {
		return coursescode;
	}

	public void setCoursescode(String coursescode) {
		this.coursescode = coursescode;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	/** 本主题下的章节 */
	public List<Chapter> getChaptper() {
		// Chapter.themecode must equal this theme's code, and Chapter.coursescode must equal this
		// theme's coursescode.
		return find(Chapter.class, "themecode = ? and user = ? and coursescode = ?", code, user, coursescode);
	}

	/**
	 * Runs the same query as getChaptper under a second name.
	 */
	public List<Chapter> getChapters() {
		return getChaptper();
	}
}
