/*
 * Holds one correction entry for a user as a Sugar ORM row. It stores the ids of the correction,
 * its owner and the replying user, profile details, the question code and sentence, the recorded
 * answer and its duration, and the view, praise and reply counters. Besides accessors, getWords
 * fetches the PersonalHomeworkString rows filed under this user and correction id, and equals
 * identifies records by those same two ids.
 */
package com.evredor.DB.Mapping.Homework;

import com.orm.SugarRecord;

import java.util.List;

public class Correction extends SugarRecord<Correction> {
	/**
	 * Stored apart from userid; getWords and equals key on userid, never on this field.
	 */
	private String currentLoginUserID = "";
	private String userid = "";
	private String correctionid = "";
	private String replyuserid = "";
	private String nickname = "";
	private String photo = "";
	private String location = "";
	private String number = "";
	private String code = "";
	private String created_at = "";
	private String form_show_type = "";
	private int user_replied = 0;
	private int reply_count = 0;
	private String user_answer_sound = "";
	private int user_answer_sound_time = 0;
	private String sentence = "";
	private String user_answer_sentence = "";
	/**
	 * view_count, praise_count and praise_by have no initialiser and start at 0, while view_by is
	 * a String that starts as "0".
	 */
	private int view_count ;
	private int praise_count;
	private int praise_by;
	private String view_by = "0";
	/**
	 * Text kept on this row itself, separate from the PersonalHomeworkString rows that getWords
	 * queries; setting one does not change the other.
	 */
	private String wordString = "";
	


	public int getView_count() {
		return view_count;
	}
	public void setView_count(int view_count) {
		this.view_count = view_count;
	}
	public int getPraise_count() {
		return praise_count;
	}
	public void setPraise_count(int praise_count) {
		this.praise_count = praise_count;
	}
	public int getPraise_by() {
		return praise_by;
	}
	public void setPraise_by(int praise_by) {
		this.praise_by = praise_by;
	}
	public String getView_by() {
		return view_by;
	}
	public void setView_by(String view_by) {
		this.view_by = view_by;
	}
	
	public List<PersonalHomeworkString> getWords() {
		// Runs a new query on every call, matching the child rows' userid and motherid against
		// this record's userid and correctionid. Changing either field before the call changes
		// which rows come back.
		List<PersonalHomeworkString> persons = PersonalHomeworkString.find(PersonalHomeworkString.class, "userid = ? and motherid = ?", userid, correctionid);
		return persons;
	}


	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getCorrectionid() {
		return correctionid;
	}
	public void setCorrectionid(String correctionid) {
		this.correctionid = correctionid;
	}
	public String getReplyuserid() {
		return replyuserid;
	}
	public void setReplyuserid(String replyuserid) {
		this.replyuserid = replyuserid;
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
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getCreated_at() {
		return created_at;
	}
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	public String getForm_show_type() {
		return form_show_type;
	}
	public void setForm_show_type(String form_show_type) {
		this.form_show_type = form_show_type;
	}
	public int getUser_replied() {
		return user_replied;
	}
	public void setUser_replied(int user_replied) {
		this.user_replied = user_replied;
	}
	public int getReply_count() {
		return reply_count;
	}
	public void setReply_count(int reply_count) {
		this.reply_count = reply_count;
	}
	public String getUser_answer_sound() {
		return user_answer_sound;
	}
	public void setUser_answer_sound(String user_answer_sound) {
		this.user_answer_sound = user_answer_sound;
	}
	public int getUser_answer_sound_time() {
		return user_answer_sound_time;
	}
	public void setUser_answer_sound_time(int user_answer_sound_time) {
		this.user_answer_sound_time = user_answer_sound_time;
	}
	public String getSentence() {
		return sentence;
	}
	public void setSentence(String sentence) {
		this.sentence = sentence;
	}
	public String getUser_answer_sentence() {
		return user_answer_sentence;
	}
	public void setUser_answer_sentence(String user_answer_sentence) {
		this.user_answer_sentence = user_answer_sentence;
	}
	
	public String getCurrentLoginUserID() {
		return currentLoginUserID;
	}
	public void setCurrentLoginUserID(String currentLoginUserID) {
		this.currentLoginUserID = currentLoginUserID;
	}
	@Override
	public boolean equals(Object o) {
		// Two corrections are equal when correctionid and userid both match, whatever their other
		// fields or database ids. For example, two rows with correctionid "7" and userid "u1"
		// compare equal even if their reply counts differ. An object of any other type is never
		// equal.
		boolean flag = false;
		if(o instanceof Correction) {
			Correction correction = (Correction)o;
			if(correction.getCorrectionid().equals(correctionid) && correction.getUserid().equals(userid)) {
				flag = true;
			}
		}
		return flag;
	}
	public String getWordString() {
		return wordString;
	}
	public void setWordString(String wordString) {
		this.wordString = wordString;
	}
	public void setNetCorrection(Correction netCorrection) {
	}
}
