/*
 * Holds a user's study record: the number of days learned, the list of completed-lesson records
 * and a success flag.
 */
package com.evredor.Rest.Model.Course;

import java.util.List;

/**
 * 学习记录
 */
public class StudyRecord {

	/**
	 * Defaults to 0 when unset.
	 */
	private int learn_days;		//学了多少天
	/**
	 * Null until set; an empty record is not the same as an unset one.
	 */
	private List<CourseRecord> archives;	//每个完成的课的记录

	private boolean success;

	public int getLearn_days() {
		return learn_days;
	}

	public void setLearn_days(int learn_days) {
		this.learn_days = learn_days;
	}

	public List<CourseRecord> getArchives() {
		return archives;
	}

	public void setArchives(List<CourseRecord> archives) {
		this.archives = archives;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
