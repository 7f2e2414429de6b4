/*
 * Carries a success flag, a following id and a sound URL; Gson @SerializedName keys success and
 * following_id fill the first two from JSON.
 */
package com.evredor.Rest.Model.group;

import com.google.gson.annotations.SerializedName;

public class FollowingReading {
	@SerializedName("success")
	   private boolean success;
	   @SerializedName("following_id")
	   private String following_id;
	   /**
	    * Has no annotation and no default, so it stays null until a value is set.
	    */
	   private String sound_url;
	public String getSound_url() {
		return sound_url;
	}
	public void setSound_url(String sound_url) {
		this.sound_url = sound_url;
	}
	public void setSuccess(boolean success) {
	  this.success = success;
	 }
	 public String getFollowing_id() {
	  return following_id;
	 }
	 public void setFollowing_id(String following_id) {
	  this.following_id = following_id;
	 }
	 public boolean isSuccess() {
	  return success;
	 }

}
