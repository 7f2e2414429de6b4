/*
 * Course center data: banners as string-keyed maps, language areas and area courses. Each list is
 * read-only and null when unassigned.
 */
package com.evredor.Rest.Model.Store;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CourseCenterBean implements Serializable {

	private List<Map<String,String>> banners;
	private List<Area> course_lang_areas;
	private List<AreaCourse> courses;

	public List<Map<String,String>> getBanners() {
		return banners;
	}

	public List<Area> getCourse_lang_areas() {
		return course_lang_areas;
	}

	public List<AreaCourse> getCourses() {
		return courses;
	}
}
