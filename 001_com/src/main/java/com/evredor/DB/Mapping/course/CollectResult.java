/*
 * Saves a user's collected form as a SugarRecord row of course code, form code, form uuid and user
 * id. It has only setters, so rows are written with save.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

public class CollectResult extends SugarRecord<CollectResult> {

	private String courseCode = "";
	private String formCode = "";
	private String formUuid = "";
	private String userId = "";

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setFormCode(String formCode) {
		this.formCode = formCode;
	}

	public void setFormUuid(String formUuid) {
		this.formUuid = formUuid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
