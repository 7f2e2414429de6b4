/*
 * Sugar ORM record holding a chapter's describe text, words, language and time for one user and
 * course.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

public class ChapterDescribInfo extends SugarRecord<ChapterDescribInfo> {

	/**
	 * Only describe has a getter. The other fields are written through setters and found again
	 * through queries on their columns.
	 */
	private String describe = "";
	private String coursecode = "";
	private String language = "";
	private String time = "";
	private String userid = "";
	private String words = "";
	private String chaptercode = "";

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setCoursecode(String coursecode) {
		this.coursecode = coursecode;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setWords(String words) {
		this.words = words;
	}

	public void setChaptercode(String chaptercode) {
		this.chaptercode = chaptercode;
	}
}
