/*
 * Holds one reading's sound URL and length, group id, follower count, text, id and start date.
 * Gson @SerializedName maps each one to a JSON key of the same name. Strings default to empty and
 * ints to 0, so a field that the JSON leaves out reads as "" or 0 instead of null.
 */
package com.evredor.Rest.Model.group;

import com.google.gson.annotations.SerializedName;

public class Reading {
	@SerializedName("sound_url")
	private String sound_url = "";
	@SerializedName("group_id")
	private String group_id = "";
	@SerializedName("following_count")
	private int following_count = 0;
	@SerializedName("sound_time")
	private int sound_time = 0;
	@SerializedName("content")
	private String content = "";
	@SerializedName("reading_id")
	private String reading_id = "";
	@SerializedName("start_date")
	private String start_date = "";

	public void setSound_url(String sound_url) {
		this.sound_url = sound_url;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setFollowing_count(int following_count) {
		this.following_count = following_count;
	}

	public void setSound_time(int sound_time) {
		this.sound_time = sound_time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setReading_id(String reading_id) {
		this.reading_id = reading_id;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public String getSound_url() {
		return sound_url;
	}

	public String getGroup_id() {
		return group_id;
	}

	public int getFollowing_count() {
		return following_count;
	}

	public int getSound_time() {
		return sound_time;
	}

	public String getContent() {
		return content;
	}

	public String getReading_id() {
		return reading_id;
	}

	public String getStart_date() {
		return start_date;
	}
}
