/*
 * Holds a lesson code and the has_uint_exam flag, with plain getters and setters and no checks.
 */
package com.evredor.Rest.Model.group;

public class Catalog {

	/**
	 * Starts as an empty string, so getLesson_code returns "" rather than null until a setter
	 * runs.
	 */
	private String lesson_code = "";
	private boolean has_uint_exam;
	
	public String getLesson_code() {
		return lesson_code;
	}
	public void setLesson_code(String lesson_code) {
		this.lesson_code = lesson_code;
	}
	public boolean isHas_uint_exam() {
		return has_uint_exam;
	}
	public void setHas_uint_exam(boolean has_uint_exam) {
		this.has_uint_exam = has_uint_exam;
	}
}
