/*
 * Keeps, per user, course and unit, whether an exam exists for the unit and whether it has been
 * done, as two boolean columns of a SugarRecord row.
 */
package com.evredor.DB.Mapping.Unit;

import com.orm.SugarRecord;

public class ExamResult extends SugarRecord<ExamResult> {

	private String coursecode = "";
	private String unitcode = "";
	/**
	 * Both flags are false on a new record until they are set.
	 */
	private boolean hasdone;
	private boolean hasexam;
	private String userid = "";

	public String getCoursecode() {
		return coursecode;
	}

	public void setCoursecode(String coursecode) {
		this.coursecode = coursecode;
	}

	public String getUnitcode() {
		return unitcode;
	}

	public void setUnitcode(String unitcode) {
		this.unitcode = unitcode;
	}

	public boolean isHasdone() {
		return hasdone;
	}

	public void setHasdone(boolean hasdone) {
		this.hasdone = hasdone;
	}

	public boolean isHasexam() {
		return hasexam;
	}

	public void setHasexam(boolean hasexam) {
		this.hasexam = hasexam;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
