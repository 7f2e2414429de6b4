/*
 * Stores one slide as a SugarRecord row with its slide code, type and uuid. It is placed by
 * position within the part given by partCode and linked to a course and a user. Only code, type
 * and uuid can be read back here; the other columns are write-only.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

public class Slide extends SugarRecord<Slide> {

	private String slideCode = "";
	private String type = "";
	private String uuid = "";
	private String courseCode = "";
	private String partCode = "";
	private int position;
	private String userId = "";

	public String getSlideCode() {
		return slideCode;
	}

	public void setSlideCode(String slideCode) {
		this.slideCode = slideCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setPartCode(String partCode) {
		this.partCode = partCode;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
