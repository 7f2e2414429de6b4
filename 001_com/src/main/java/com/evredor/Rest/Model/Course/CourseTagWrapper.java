/*
 * Wraps a list of course tag catalogs; the getter returns null when unassigned.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;
import java.util.List;

public class CourseTagWrapper implements Serializable {

	private List<CourseTagCatalog> tags;

	public List<CourseTagCatalog> getTags() {
		return tags;
	}
}
