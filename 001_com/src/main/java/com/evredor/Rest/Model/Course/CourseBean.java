/*
 * Read-only course entry with code, flag and name that extends SortModel from the letters-sidebar
 * library, so it inherits that library's sort data.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;

import me.zhouzhuo.zzletterssidebar.entity.SortModel;

public class CourseBean extends SortModel implements Serializable {

	private String code;
	private String flag;
	private String name;

	public String getCode() {
		return code;
	}

	public String getFlag() {
		return flag;
	}

	public String getName() {
		return name;
	}
}
