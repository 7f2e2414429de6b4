/*
 * Pairs a course tag ID with its name, which is held as a LanguageEntry rather than a plain
 * string.
 */
package com.evredor.Rest.Model.Course;

import com.evredor.Rest.Model.LanguageEntry;

/**
 * 课程标签
 */
public class CourseTag {

	private String tag_id;	//标签ID
	/**
	 * Unlike the course beans, this getter returns the LanguageEntry itself, so callers must
	 * handle null and pick the text themselves.
	 */
	private LanguageEntry tag_name;	//标签名称

	public String getTag_id() {
		return tag_id;
	}

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}


	public LanguageEntry getTag_name() {
		return tag_name;
	}

	public void setTag_name(LanguageEntry tag_name) {
		this.tag_name = tag_name;
	}
}
