package com.evredor.Rest.Model.group;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a reading's id, text, sound URL and sound length under Gson key names, a subset of the
 * fields that Reading carries.
 */
public class ReadingInfo {
	
	@SerializedName("sound_url")
	private String sound_url = "";
	@SerializedName("sound_time")
	private int sound_time = 0;
	@SerializedName("reading_id")
	private String reading_id = "";
	@SerializedName("content")
	private String content = "";
	
	/**
	 * Explicit no-argument constructor with an empty body; the field initializers still run, so a
	 * new instance starts with empty strings and a sound time of 0.
	 */
	public ReadingInfo() {

	}
	public void setSound_url(String sound_url) {
		this.sound_url = sound_url;
	}

	public void setSound_time(int sound_time) {
		this.sound_time = sound_time;
	}

	public void setReading_id(String reading_id) {
		this.reading_id = reading_id;
	}

	public void setContent(String content) {
		this.content = content;
	}
	public String getSound_url() {
		return sound_url;
	}

	public int getSound_time() {
		return sound_time;
	}

	public String getReading_id() {
		return reading_id;
	}
	public String getContent() {
		return content;
	}
}
