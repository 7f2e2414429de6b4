package com.evredor.Rest.Model.group;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so changing the fields changes the computed stream
 * version.
 */
public class ReadItem implements Serializable{
	
	/**
	 * Equality rests only on start_date: two readings with the same start date are equal even if
	 * every other field differs. hashCode is also based on start_date, so hash-based collections
	 * honour this equality.
	 */
	@Override
	public boolean equals(Object o) {
		
		// Another class or null is never equal; a null start_date equals only a null start_date.
		if (this == o) return true;
		if (!(o instanceof ReadItem)) return false;
		String other = ((ReadItem)o).getStart_date();
		return getStart_date() == null ? other == null : getStart_date().equals(other);
	}
	@Override
	public int hashCode() {
		return getStart_date() == null ? 0 : getStart_date().hashCode();
	}
	private String sound_url;
	private String group_id;
	/**
	 * Kept as a String here, while Reading holds the same count as an int.
	 */
	private String following_count;
	private int sound_time;
	private String content;
	private String reading_id;
	private String start_date;
	private boolean isNew;
	public boolean isNew() {
		return isNew;
	}
	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}
	public String getFollowing_count() {
		return following_count;
	}
	public void setFollowing_count(String following_count) {
		this.following_count = following_count;
	}
	public void setSound_url(String sound_url) {
	  this.sound_url = sound_url;
	 }
	 public void setGroup_id(String group_id) {
	  this.group_id = group_id;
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
