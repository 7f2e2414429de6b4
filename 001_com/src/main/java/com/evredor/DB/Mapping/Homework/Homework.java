/*
 * Holds one homework item for a user as a Sugar ORM row. Its fields are nearly the same as
 * Correction's, plus a course code, an ignore flag, a flag string and a name. getWords loads the
 * PersonalHomeworkString rows stored under this user and homework id, and equals treats two
 * records as the same when those two ids match. The other members are accessors, and the course
 * code has two pairs of them.
 */
package com.evredor.DB.Mapping.Homework;

import com.evredor.Rest.Model.group.StudentHomework;
import com.orm.SugarRecord;

import java.util.List;

public class Homework extends SugarRecord<Homework> {
	private String userid = "";
	private String homeworkid = "";
	/**
	 * Both getCourseCode/setCourseCode and getCoursecode/setCoursecode read and write this same
	 * field, so a value set through either pair is visible through the other.
	 */
	private String coursecode="";
	private String code = "";
	/**
	 * An int flag that defaults to 0; nothing in this class reads its value.
	 */
	private int ignore = 0;
	private String form_show_type = "";
	private String created_at = "";
	private String number = "";
	private int reply_count = 0;
	private String flag = "";
	private String name = "";
	private String user_answer_sentence = "";
	private String sentence = "";
	private String user_answer_sound = "";
	private int user_answer_sound_time = 0;
	/**
	 * view_count, praise_count and praise_by start at 0, while view_by is a String that starts as
	 * "0".
	 */
	private int view_count ;
	private int praise_count;
	private int praise_by;
	private String view_by = "0";
	private String wordString = "";
	
    public String getCourseCode() {
		return coursecode;
	}
	public void setCourseCode(String courseCode) {
		this.coursecode = courseCode;
	}
	public Homework(StudentHomework homework){
    	
    }
    /**
     * Sugar ORM creates rows through a no-argument constructor when it loads them. Because another
     * constructor is declared, Java does not supply a default one, so removing this constructor
     * would break loading.
     */
    public Homework(){
    	
    }
    

	public String getView_by() {
		return view_by;
	}
	
	public int getPraise_by() {
		return praise_by;
	}
	public void setPraise_by(int praise_by) {
		this.praise_by = praise_by;
	}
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
	public void setView_by(String view_by) {
		this.view_by = view_by;
	}

	public List<PersonalHomeworkString> getWords() {
		// Runs a query on every call for PersonalHomeworkString rows whose userid and motherid
		// equal this record's userid and homeworkid. This is the same link that Correction makes
		// through its correctionid.
		List<PersonalHomeworkString> persons = PersonalHomeworkString.find(PersonalHomeworkString.class, "userid = ? and motherid = ?", userid, homeworkid);
		return persons;
	}
	
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getHomeworkid() {
		return homeworkid;
	}
	public void setHomeworkid(String homeworkid) {
		this.homeworkid = homeworkid;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public int getIgnore() {
		return ignore;
	}
	public void setIgnore(int ignore) {
		this.ignore = ignore;
	}
	public String getForm_show_type() {
		return form_show_type;
	}
	public void setForm_show_type(String form_show_type) {
		this.form_show_type = form_show_type;
	}
	public String getCreated_at() {
		return created_at;
	}
	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public int getReply_count() {
		return reply_count;
	}
	public void setReply_count(int reply_count) {
		this.reply_count = reply_count;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUser_answer_sentence() {
		return user_answer_sentence;
	}
	public void setUser_answer_sentence(String user_answer_sentence) {
		this.user_answer_sentence = user_answer_sentence;
	}
	public String getSentence() {
		return sentence;
	}
	public void setSentence(String sentence) {
		this.sentence = sentence;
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
	@Override
	public boolean equals(Object o) {
		// Equality depends only on homeworkid and userid. Two rows with the same pair are equal
		// even when their other fields or database ids differ, and an object that is not a
		// Homework never matches.
		boolean flag = false;
		if(o instanceof Homework) {
			Homework homework = (Homework)o;
			if(homework.getHomeworkid().equals(homeworkid) && homework.getUserid().equals(userid)) {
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
	public String getCoursecode() {
		return coursecode;
	}
	public void setCoursecode(String coursecode) {
		this.coursecode = coursecode;
	}

}
