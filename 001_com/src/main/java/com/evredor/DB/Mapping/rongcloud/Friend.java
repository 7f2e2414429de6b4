/*
 * Sugar ORM row linking a user to a friend, with the friend's name, photo, letters and name
 * spelling; friendId is readable but not settable here.
 */
package com.evredor.DB.Mapping.rongcloud;

import com.orm.SugarRecord;

public class Friend extends SugarRecord<Friend> {

	private String friendId = "";
	private String letters = "";
	private String name = "";
	private String nameSpelling = "";
	private String photo = "";
	private String userId = "";

	public String getFriendId() {
		return friendId;
	}

	public String getLetters() {
		return letters;
	}

	public void setLetters(String letters) {
		this.letters = letters;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameSpelling() {
		return nameSpelling;
	}

	public void setNameSpelling(String nameSpelling) {
		this.nameSpelling = nameSpelling;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * Sugar builds records through this no-argument constructor when it loads rows.
	 */
	public Friend() {
	}

	/**
	 * Leaves letters and nameSpelling as empty strings; they can be set later through their
	 * setters.
	 */
	public Friend(String userId, String friendId, String name, String photo) {
		this.userId = userId;
		this.friendId = friendId;
		this.name = name;
		this.photo = photo;
	}
}
