/*
 * Groups recommended courses under one language code, with a display name taken from a
 * LanguageEntry.
 */
package com.evredor.Rest.Model.Course;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.adapter.model.CourseModel;

import java.util.ArrayList;

/**
 * 推荐的课程封装的bean
 */
public class RecommandLangCourses {

	/**
	 * Starts as "" and the list starts empty, so a fresh object never gives null from these
	 * getters unless a setter stores null.
	 */
	private String lan_code = "";
	private LanguageEntry name;
	private ArrayList<CourseModel> courses = new ArrayList<>();

	public String getLan_code() {
		return lan_code;
	}

	public void setLan_code(String lan_code) {
		this.lan_code = lan_code;
	}

	/**
	 * Returns "" when no name is set, otherwise the string that getSysLanged gives.
	 */
	public String getName() {
		return name == null ? "" : name.getSysLanged();
	}

	public void setName(LanguageEntry name) {
		this.name = name;
	}

	public ArrayList<CourseModel> getCourses() {
		return courses;
	}

	public void setCourses(ArrayList<CourseModel> courses) {
		this.courses = courses;
	}
}
