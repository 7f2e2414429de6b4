/*
 * List counterpart of SubscribeCourseBean: it carries many CourseDetail entries plus a success
 * flag, both read-only.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;
import java.util.List;

public class SubscribeCourseWrapper implements Serializable {

	private List<CourseDetail> data;
	private boolean success;

	public List<CourseDetail> getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}
}
