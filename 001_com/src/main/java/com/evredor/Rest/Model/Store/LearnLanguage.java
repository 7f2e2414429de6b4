/*
 * Read-only holder of a single course name string.
 */
package com.evredor.Rest.Model.Store;

import java.io.Serializable;

public class LearnLanguage implements Serializable {

	private String course_name;

	public String getCourse_name() {
		return course_name;
	}
}
