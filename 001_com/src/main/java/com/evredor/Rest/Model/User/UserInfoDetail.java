/*
 * Serializable holder of one user's profile data, read through getters, with the languages the
 * user speaks and studies kept as lists of Course objects. Serializable lets a whole profile
 * travel as an Intent or Bundle extra.
 */
package com.evredor.Rest.Model.User;

import com.evredor.Rest.Model.Store.Course;

import java.io.Serializable;
import java.util.List;

public class UserInfoDetail implements Serializable {

	private String age;
	/**
	 * Numeric-looking values such as age and coins are held as strings.
	 */
	private String coins;
	private String description;
	private String gender;
	private String im_user_id;
	private List<Course> language_skill;
	private List<Course> language_study;
	private LocationNames location;
	private MemberInfo member_info;
	private UserMoreInfo more_info;
	private String nickname;
	private int passed_authen;
	private String photo;
	private String talkmate_id;
	private String user_id;
	private boolean has_follow;

	public String getAge() {
		return age;
	}

	public String getCoins() {
		return coins;
	}

	public String getDescription() {
		return description;
	}

	public String getGender() {
		return gender;
	}

	public String getIm_user_id() {
		return im_user_id;
	}

	public List<Course> getLanguage_skill() {
		return language_skill;
	}

	public List<Course> getLanguage_study() {
		return language_study;
	}

	public LocationNames getLocation() {
		return location;
	}

	public MemberInfo getMember_info() {
		return member_info;
	}

	public UserMoreInfo getMore_info() {
		return more_info;
	}

	public String getNickname() {
		return nickname;
	}

	public int getPassed_authen() {
		return passed_authen;
	}

	public String getPhoto() {
		return photo;
	}

	public String getTalkmate_id() {
		return talkmate_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public boolean isHas_follow() {
		return has_follow;
	}

	/**
	 * has_follow is the only field with a setter, so the follow state of a loaded profile can
	 * change while every other field stays as read.
	 */
	public void setHas_follow(boolean has_follow) {
		this.has_follow = has_follow;
	}
}
