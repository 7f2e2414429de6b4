/*
 * Read-only description of a tutored class: name, course count, group id, a full flag, period,
 * time slot, and start and end dates.
 */
package com.evredor.Rest.Model.Developer;

import java.io.Serializable;

public class TutorClassBean implements Serializable {

	private String classname;
	private String course_num;
	/**
	 * startDate and endDate are longs, while period and timeSlot are strings, so only the dates
	 * support arithmetic directly.
	 */
	private long endDate;
	private String group_id;
	private boolean is_full;
	private String period;
	private long startDate;
	private String timeSlot;

	public String getClassname() {
		return classname;
	}

	public String getCourse_num() {
		return course_num;
	}

	public long getEndDate() {
		return endDate;
	}

	public String getGroup_id() {
		return group_id;
	}

	/**
	 * This boolean getter uses the get prefix rather than is, matching the field name.
	 */
	public boolean getIs_full() {
		return is_full;
	}

	public String getPeriod() {
		return period;
	}

	public long getStartDate() {
		return startDate;
	}

	public String getTimeSlot() {
		return timeSlot;
	}
}
