/*
 * Sugar ORM row for a video item: content and cover text, tagged with user, course, part and type
 * codes. Only content and cover have getters.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

public class Video extends SugarRecord<Video> {

	/**
	 * Text fields start as "", so fields whose setters are never called save as empty strings, not
	 * null.
	 */
	private String content = "";
	private String cover = "";
	private String userId = "";
	private String courseCode = "";
	private String partCode = "";
	private String type = "";

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public void setType(String type) {
		this.type = type;
	}
}
