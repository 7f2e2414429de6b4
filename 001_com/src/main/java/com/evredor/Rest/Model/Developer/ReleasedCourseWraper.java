/*
 * Read-only page of RadioCoursesDetail results together with its page number.
 */
package com.evredor.Rest.Model.Developer;

import java.io.Serializable;
import java.util.List;

public class ReleasedCourseWraper implements Serializable {

	private int page;
	private List<RadioCoursesDetail> results;

	public int getPage() {
		return page;
	}

	public List<RadioCoursesDetail> getResults() {
		return results;
	}
}
