/*
 * Saves an iatResult string for one form code within a course part of a user as a SugarRecord row.
 * Only iatResult has a getter; the key columns are write-only here.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

public class FormIatRecord extends SugarRecord<FormIatRecord> {

	private String iatResult = "";
	private String code = "";
	private String courseCode = "";
	private String partId = "";
	private String userId = "";

	public String getIatResult() {
		return iatResult;
	}

	public void setIatResult(String iatResult) {
		this.iatResult = iatResult;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
