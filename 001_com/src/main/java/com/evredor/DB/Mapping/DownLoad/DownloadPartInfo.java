/*
 * Sugar ORM record with download counters for one part, tied to its chapter code, course code and
 * user.
 */
package com.evredor.DB.Mapping.DownLoad;

import com.orm.SugarRecord;

public class DownloadPartInfo extends SugarRecord<DownloadPartInfo> {

	/**
	 * The three counters and state default to 0. state and the three link fields can be set here
	 * but not read back from an instance.
	 */
	private int failed;
	private int finished;
	private String partid = "";
	private int total;
	private int state;
	private String userid = "";
	private String chaptercode = "";
	/**
	 * coursescode uses the same column name as DownloadChapterInfo and DownloadCourseInfo, so one
	 * course code can filter all three tables.
	 */
	private String coursescode = "";

	public int getFailed() {
		return failed;
	}

	public void setFailed(int failed) {
		this.failed = failed;
	}

	public int getFinished() {
		return finished;
	}

	public void setFinished(int finished) {
		this.finished = finished;
	}

	public String getPartid() {
		return partid;
	}

	public void setPartid(String partid) {
		this.partid = partid;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setChaptercode(String chaptercode) {
		this.chaptercode = chaptercode;
	}

	public void setCoursescode(String coursescode) {
		this.coursescode = coursescode;
	}
}
