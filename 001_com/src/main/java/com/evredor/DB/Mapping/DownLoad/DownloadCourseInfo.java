/*
 * Sugar ORM record with download progress for a whole course and one user. It holds total,
 * finished and failed counters, an int state, a chapter count, and the course name and cover.
 */
package com.evredor.DB.Mapping.DownLoad;

import com.orm.SugarRecord;

public class DownloadCourseInfo extends SugarRecord<DownloadCourseInfo> {

	/**
	 * chapterNum is stored apart from total, and nothing in this class keeps the two consistent.
	 */
	private int chapterNum;
	private String coursescode = "";
	private String cover = "";
	/**
	 * failed, finished and total are independent ints. A caller that derives a percentage such as
	 * finished*100/total must guard against total being 0, which is its default.
	 */
	private int failed;
	private int finished;
	private String name = "";
	private int state;
	private int total;
	/**
	 * userid has a setter only, so reads by user go through a find() filter on that column.
	 */
	private String userid = "";

	public int getChapterNum() {
		return chapterNum;
	}

	public void setChapterNum(int chapterNum) {
		this.chapterNum = chapterNum;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
