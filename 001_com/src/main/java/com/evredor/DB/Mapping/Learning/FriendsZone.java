/*
 * Sugar ORM record naming a chapter of a course for a user; getParts loads the Part rows that
 * carry the same three values.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class FriendsZone extends SugarRecord<FriendsZone> {

	private String chaptercode = "";
	private String coursecode = "";
	private String user = "";

	public void setChaptercode(String chaptercode) {
		this.chaptercode = chaptercode;
	}

	public void setCoursecode(String coursecode) {
		this.coursecode = coursecode;
	}

	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * Matches Part rows on all three fields, so chaptercode, user and coursecode must all be set.
	 * Each call queries the table again.
	 */
	public List<Part> getParts() {
		return find(Part.class, "chaptercode = ? and user = ? and coursecode = ?", chaptercode, user, coursecode);
	}
}
