/*
 * Sugar ORM record tracking download progress for one chapter of a course for one user. It holds
 * total, finished and failed counters, an int state, and the cover and url strings.
 */
package com.evredor.DB.Mapping.DownLoad;

import com.orm.SugarRecord;

public class DownloadChapterInfo extends SugarRecord<DownloadChapterInfo> {

	private String code = "";
	private String coursescode = "";
	private String cover = "";
	/**
	 * The int counters and state start at 0 on a new record, so a freshly created row reads as
	 * zero total, zero finished and zero failed.
	 */
	private int failed;
	private int finished;
	private int state;
	private int total;
	private String url = "";
	/**
	 * url and userid have setters only, so filtering by user has to use a find() query on that
	 * column.
	 */
	private String userid = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCoursescode() {
		return coursescode;
	}

	public void setCoursescode(String coursescode) {
		this.coursescode = coursescode;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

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

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
