/*
 * Holds a partner's profile: ids, nickname, photo, gender, birthday, last login, membership and
 * authentication ints, location, country and language skills. Besides the accessors, it builds a
 * one-line location string and orders partners by whether their photo path contains app_image.
 */
package com.evredor.bean;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.User.Country;
import com.evredor.Rest.Model.User.LocationNames;

import java.util.List;

public class UserPartner implements Comparable<UserPartner>{
	private String user_id="";
	private String nickname="";
	private String photo="";
	private String gender="";
	private String im_user_id="";
	private String talkmate_id="";
	private long birthday;
	/**
	 * location starts as a new LocationNames, so getLocationStr works on a fresh instance;
	 * language_skill and country_code start null.
	 */
	private LocationNames location = new LocationNames();
	private List<LanguageEntry> language_skill;
	private long last_login;
    private int is_member;
    private int passed_authen;
	private Country country_code;

	public List<LanguageEntry> getLanguage_skill() {
		return language_skill;
	}

	public void setLanguage_skill(List<LanguageEntry> language_skill) {
		this.language_skill = language_skill;
	}

	public long getLast_login() {
		return last_login;
	}

	public void setLast_login(long last_login) {
		this.last_login = last_login;
	}

    public int getIs_member() {
        return is_member;
    }

    public void setIs_member(int is_member) {
        this.is_member = is_member;
    }

    public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getIm_user_id() {
		return im_user_id;
	}

	public void setIm_user_id(String im_user_id) {
		this.im_user_id = im_user_id;
	}

	public String getTalkmate_id() {
		return talkmate_id;
	}

	public void setTalkmate_id(String talkmate_id) {
		this.talkmate_id = talkmate_id;
	}

	/**
	 * Joins the country string and the city string from location with one space, so country "A"
	 * and city "B" give "A B"; an empty part leaves a leading or trailing space. After
	 * setLocation(null) this throws NullPointerException.
	 */
	public String getLocationStr() {
		return location.getCountryStr() + " "
				+ location.getCityStr();
	}

	public LocationNames getLocation() {
		return location;
	}

	public void setLocation(LocationNames location) {
		this.location = location;
	}

    public int getPassed_authen() {
        return passed_authen;
    }

    public void setPassed_authen(int passed_authen) {
        this.passed_authen = passed_authen;
    }

	public Country getCountry_code() {
		return country_code;
	}

	public void setCountry_code(Country country_code) {
		this.country_code = country_code;
	}

	/**
	 * Partners whose photo does not contain app_image sort before those whose photo does: this
	 * containing it while partner does not returns 1, and the reverse returns -1. Within each
	 * group, the order is whatever the sort keeps for ties.
	 */
	@Override
	public int compareTo(UserPartner partner) {
		// Both or neither contain it, so they tie. A null photo on either side throws
		// NullPointerException.
		if(partner.photo.contains("app_image") == this.photo.contains("app_image"))
			return 0;
		else if(!partner.photo.contains("app_image") && this.photo.contains("app_image"))
			return 1;
		else
			return -1;
	}

}
