/*
 * Records one study session of a user as a SugarRecord row. The row holds the course code,
 * chapter, part, theme, start and end times and a finished marker, all as strings. Its form
 * results are not stored on the row; they are queried from FormResult on demand using the
 * session's own user, part and course keys.
 */
package com.evredor.DB.Mapping.StudySession;

import com.orm.SugarRecord;

import java.util.List;

public class Session extends SugarRecord<Session> {

	private String chapter = "";
	private String coursecode = "";
	private String endTime = "";
	private String finished = "";
	private String partid = "";
	private String startTime = "";
	private String theme = "";
	private String userid = "";

	public String getChapter() {
		return chapter;
	}

	public void setChapter(String chapter) {
		this.chapter = chapter;
	}

	public String getCoursecode() {
		return coursecode;
	}

	public void setCoursecode(String coursecode) {
		this.coursecode = coursecode;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getFinished() {
		return finished;
	}

	public void setFinished(String finished) {
		this.finished = finished;
	}

	public String getPartid() {
		return partid;
	}

	public void setPartid(String partid) {
		this.partid = partid;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/** 本次学习的题目结果 */
	public List<FormResult> get_form_result() {
		// The query runs on every call, and empty key fields match only results saved with the
		// same empty values.
		return find(FormResult.class, "userid = ? and partid = ? and coursecode = ?", userid, partid, coursecode);
	}
}
