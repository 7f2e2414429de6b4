/*
 * Collects a success flag, a StudentMember that holds joined and audit Student lists, two float
 * figures and two member counts.
 */
package com.evredor.Rest.Model.group;

public class StudentList {
	
	private boolean success;
	/**
	 * Null until setMembers runs, so callers must check it before they call getJoined or getAudit.
	 */
	private StudentMember members;
	/**
	 * The floats and ints default to 0, so an unset value cannot be told apart from a real zero.
	 */
	private float correct_avg;
	private float yesterday_learn_percent;
	private int members_quit_count;
	private int members_max_count;
	
	public int getMembers_max_count() {
		return members_max_count;
	}
	public void setMembers_max_count(int members_max_count) {
		this.members_max_count = members_max_count;
	}
	public int getMembers_quit_count() {
		return members_quit_count;
	}
	public void setMembers_quit_count(int members_quit_count) {
		this.members_quit_count = members_quit_count;
	}
	public float getYesterday_learn_percent() {
		return yesterday_learn_percent;
	}
	public void setYesterday_learn_percent(float yesterday_learn_percent) {
		this.yesterday_learn_percent = yesterday_learn_percent;
	}
	public float getCorrect_avg() {
		return correct_avg;
	}
	public void setCorrect_avg(float correct_avg) {
		this.correct_avg = correct_avg;
	}
	public StudentMember getMembers() {
		return members;
	}
	public void setMembers(StudentMember members) {
		this.members = members;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}
