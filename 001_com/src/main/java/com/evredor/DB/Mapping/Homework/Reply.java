/*
 * Sugar ORM record for one reply. It holds comment text, a creation time string, location, the
 * replier's nickname and photo, a sound path with its length, and a score, plus useridresponse,
 * motherid and userid.
 */
package com.evredor.DB.Mapping.Homework;

import com.orm.SugarRecord;

public class Reply extends SugarRecord<Reply> {

	private String comment = "";
	/**
	 * created_at is kept as a string, so ordering by it in a query sorts text. That matches time
	 * order only when every value uses the same fixed-width format.
	 */
	private String created_at = "";
	private String location = "";
	private String nickname = "";
	private String photo = "";
	private String sound = "";
	/**
	 * sound_time and score default to 0 on a new record. No unit or range is fixed for them here.
	 */
	private int sound_time;
	private String useridresponse = "";
	/**
	 * motherid, score and userid can only be set. They reach the table on save() and are read back
	 * through queries.
	 */
	private String motherid = "";
	private int score;
	private String userid = "";

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public int getSound_time() {
		return sound_time;
	}

	public void setSound_time(int sound_time) {
		this.sound_time = sound_time;
	}

	public String getUseridresponse() {
		return useridresponse;
	}

	public void setUseridresponse(String useridresponse) {
		this.useridresponse = useridresponse;
	}

	public void setMotherid(String motherid) {
		this.motherid = motherid;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
