/*
 * Sugar ORM record tying a slide code to a course and user, with type and slidetype strings.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

public class Slide extends SugarRecord<Slide> {

	private String coursecode = "";
	/**
	 * slidecode is the same field name Form and TestForm carry, so a slide's forms can be filtered
	 * by it.
	 */
	private String slidecode = "";
	/**
	 * type has a getter, but slidetype and userid are setter-only, so reading them needs a find()
	 * query.
	 */
	private String type = "";
	private String slidetype = "";
	private String userid = "";

	public String getCoursecode() {
		return coursecode;
	}

	public void setCoursecode(String coursecode) {
		this.coursecode = coursecode;
	}

	public String getSlidecode() {
		return slidecode;
	}

	public void setSlidecode(String slidecode) {
		this.slidecode = slidecode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setSlidetype(String slidetype) {
		this.slidetype = slidetype;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
