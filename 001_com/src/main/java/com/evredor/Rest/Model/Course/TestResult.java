package com.evredor.Rest.Model.Course;

import java.io.Serializable;

public class TestResult implements Serializable {

	private CourseTestResult result;

	/**
	 * Null unless populated. Callers must check before reading nested fields.
	 */
	public CourseTestResult getResult() {
		return result;
	}
}
