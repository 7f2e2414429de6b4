/*
 * Holds a single CourseDetail and a success flag, both read-only, unlike the list-based subscribe
 * wrapper.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;

public class SubscribeCourseBean implements Serializable {

	private CourseDetail data;
	private boolean success;

	public CourseDetail getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}
}
