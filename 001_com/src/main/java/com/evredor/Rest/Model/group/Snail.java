/*
 * Maps one entry with snail_count, user_id, nickname and photo keys through Gson names; Snails
 * keeps a list of these.
 */
package com.evredor.Rest.Model.group;

import com.google.gson.annotations.SerializedName;

public class Snail {
	@SerializedName("snail_count")
	   private int snail_count = 0;
	   @SerializedName("user_id")
	   private String user_id = "";
	   @SerializedName("nickname")
	   private String nickname = "";
	   @SerializedName("photo")
	   private String photo = "";
	  
	   public void setSnail_count(int snail_count) {
	     this.snail_count = snail_count;
	    }
	    public void setUser_id(String user_id) {
	     this.user_id = user_id;
	    }
	    public void setNickname(String nickname) {
	     this.nickname = nickname;
	    }
	    public void setPhoto(String photo) {
	     this.photo = photo;
	    }
	    public int getSnail_count() {
	     return snail_count;
	    }
	    public String getUser_id() {
	     return user_id;
	    }
	    public String getNickname() {
	     return nickname;
	    }
	    public String getPhoto() {
	     return photo;
	    }
}
