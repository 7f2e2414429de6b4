/*
 * Stores one content item as a SugarRecord row with a sentence and its translation text, image and
 * sound values, and a sound time. It is placed by position within a slide and linked to course,
 * part and user. Only the content fields have getters, the placement and ownership columns have
 * setters only, and like Form it implements Serializable.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

import java.io.Serializable;

public class KidForm extends SugarRecord<KidForm> implements Serializable {

	private String formCode = "";
	private String image = "";
	private String sentence = "";
	private String sound = "";
	private String uuid = "";
	/**
	 * code is a separate column from formCode, and the two are set independently.
	 */
	private String code = "";
	private String courseCode = "";
	private String partId = "";
	private int position;
	private String sentenceTrs = "";
	private String slideCode = "";
	/**
	 * soundTime is an int that stays 0 when it is never set.
	 */
	private int soundTime;
	private String userId = "";

	public String getFormCode() {
		return formCode;
	}

	public void setFormCode(String formCode) {
		this.formCode = formCode;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setSentenceTrs(String sentenceTrs) {
		this.sentenceTrs = sentenceTrs;
	}

	public void setSlideCode(String slideCode) {
		this.slideCode = slideCode;
	}

	public void setSoundTime(int soundTime) {
		this.soundTime = soundTime;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
