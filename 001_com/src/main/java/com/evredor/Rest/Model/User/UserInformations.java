/*
 * Models a user's profile as read from JSON with Gson and passed around as a Serializable object.
 * Annotated fields read the key named in @SerializedName, while the unannotated ones, from
 * has_password down, are matched by their own field names. Getters return the stored field itself
 * and setters replace it, so lists handed out are the live ones held here.
 */
package com.evredor.Rest.Model.User;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.Store.LearnLanguage;

import java.io.Serializable;
import java.util.ArrayList;

public class UserInformations implements Serializable {

	@SerializedName("nickname")
	private String nickname = "";

	@SerializedName("email")
	private String email = "";

	/**
	 * Because the class is Serializable, every object placed in location, country, member_info,
	 * location_names and the two lists must also be serializable for Java serialization to
	 * succeed.
	 */
	@SerializedName("location")
	private Location location;

	@SerializedName("photo")
	private String photo = "";

	@SerializedName("gender")
	private String gender = "";

	/**
	 * birthday is a boxed Long defaulting to 0L; if null is set, unboxing the result of
	 * getBirthday into a long throws NullPointerException.
	 */
	@SerializedName("birthday")
	private Long birthday = 0L;
	
	@SerializedName("coins")
	private int coins;
	
	/**
	 * The JSON key talkmate_id differs from the Java name talkmateid; renaming the field is
	 * harmless, but changing the annotation string changes which key is read.
	 */
	@SerializedName("talkmate_id")
	private String talkmateid = "";
	
	/**
	 * course_exp arrives in the field named energy, so getEnergy and setEnergy read and write the
	 * course_exp value.
	 */
	@SerializedName("course_exp")
	private int energy = 0;

	/**
	 * The lists start empty rather than null, so a profile whose JSON lacks these keys can still
	 * be iterated; a null passed to a setter can still leave them null.
	 */
	@SerializedName("learn_language")
	private ArrayList<LearnLanguage> learn_courses = new ArrayList<>();

	@SerializedName("mother_tongue")
	private ArrayList<Tongue> mother_tongue = new ArrayList<>();

	@SerializedName("following_count")
	private int following_count;

	@SerializedName("followed_count")
	private int followed_count;
	
	/**
	 * description has no initializer, unlike the other strings, so it is null until set.
	 */
	@SerializedName("description")
	private String description;

	private int has_password = 0;
	private int has_setted_talkmate_id = 0;
	private int email_confirmed;
	private String sys_lang;
	private CountryBean country;
	private String phonenumber;
	private int passed_authen = 0;

	/**
	 * member_info is created up front, so getMember_info returns an empty MemberInfo rather than
	 * null when no data was supplied.
	 */
	private MemberInfo member_info = new MemberInfo();
	private String current_course_code = "";
	
	private LocationNames location_names;
	
	private int dynamic_num = 0; // 关注: 无红点  粉丝: 是否有红点

	public int getEmail_confirmed() {
		return email_confirmed;
	}

	public void setEmail_confirmed(int email_confirmed) {
		this.email_confirmed = email_confirmed;
	}

	public String getSys_lang() {
		return sys_lang;
	}

	public void setSys_lang(String sys_lang) {
		this.sys_lang = sys_lang;
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	public int getFollowing_count() {
		return following_count;
	}

	public void setFollowing_count(int following_count) {
		this.following_count = following_count;
	}

	public int getFollowed_count() {
		return followed_count;
	}

	public void setFollowed_count(int followed_count) {
		this.followed_count = followed_count;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public String getTalkmateid() {
		return talkmateid;
	}

	public void setTalkmateid(String talkmateid) {
		this.talkmateid = talkmateid;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	/**
	 * Returns the stored list, not a copy; adding or removing entries changes this profile's data.
	 */
	public ArrayList<LearnLanguage> getLearn_courses() {
		return learn_courses;
	}

	public void setLearn_courses(ArrayList<LearnLanguage> learn_courses) {
		this.learn_courses = learn_courses;
	}

	public ArrayList<Tongue> getMother_tongue() {
		return mother_tongue;
	}

	public void setMother_tongue(ArrayList<Tongue> mother_tongue) {
		this.mother_tongue = mother_tongue;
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

	public Long getBirthday() {
		return birthday;
	}

	public void setBirthday(Long birthday) {
		this.birthday = birthday;
	}

	public int getEnergy() {
		return energy;
	}

	public void setEnergy(int energy) {
		this.energy = energy;
	}


	public LocationNames getLocation_names() {
		return location_names;
	}

	public void setLocation_names(LocationNames location_names) {
		this.location_names = location_names;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getHas_password() {
		return has_password;
	}

	public void setHas_password(int has_password) {
		this.has_password = has_password;
	}

	public int getHas_setted_talkmate_id() {
		return has_setted_talkmate_id;
	}

	public void setHas_setted_talkmate_id(int has_setted_talkmate_id) {
		this.has_setted_talkmate_id = has_setted_talkmate_id;
	}

	public int getPassed_authen() {
		return passed_authen;
	}

	public void setPassed_authen(int passed_authen) {
		this.passed_authen = passed_authen;
	}

	public MemberInfo getMember_info() {
		return member_info;
	}

	public void setMember_info(MemberInfo member_info) {
		this.member_info = member_info;
	}
	public CountryBean getCountry() {
		return country;
	}

	public void setCountry(CountryBean country) {
		this.country = country;
	}

	public String getCurrent_course_code() {
		return current_course_code;
	}

	public void setCurrent_course_code(String current_course_code) {
		this.current_course_code = current_course_code;
	}

	public int getDynamic_num() {
		return dynamic_num;
	}

	public void setDynamic_num(int dynamic_num) {
		this.dynamic_num = dynamic_num;
	}


}
