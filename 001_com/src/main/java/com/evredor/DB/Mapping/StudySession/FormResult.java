/*
 * Records a single int result for one form within a course part for a user, as a SugarRecord row.
 */
package com.evredor.DB.Mapping.StudySession;

import com.orm.SugarRecord;

public class FormResult extends SugarRecord<FormResult> {

	private int code;
	private String partid = "";
	private int result;
	private String coursecode = "";
	private String type = "";
	/**
	 * Session.get_form_result selects these rows by userid, partid and coursecode together. All
	 * three must match the session for a result to show up there.
	 */
	private String userid = "";
	private String formid = "";

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getPartid() {
		return partid;
	}

	public void setPartid(String partid) {
		this.partid = partid;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setCoursecode(String coursecode) {
		this.coursecode = coursecode;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setFormId(String formId) {
		this.formid = formId;
	}
}
