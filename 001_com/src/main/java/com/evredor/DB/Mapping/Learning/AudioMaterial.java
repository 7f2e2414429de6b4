/*
 * Sugar ORM record for one recorded audio of a sentence. It holds the user, course, form code,
 * language, creation time and audio file path, all set by the full constructor and read through
 * getters.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

public class AudioMaterial extends SugarRecord<AudioMaterial> {

	private String audioPath = "";
	private String courseCode = "";
	private String createTime = "";
	private String formCode = "";
	private String language = "";
	private String sentence = "";
	private String userId = "";

	public String getAudioPath() {
		return audioPath;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getFormCode() {
		return formCode;
	}

	public String getLanguage() {
		return language;
	}

	public String getSentence() {
		return sentence;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Sugar ORM instantiates loaded rows through this empty constructor. Without it, find() could
	 * not build AudioMaterial objects.
	 */
	public AudioMaterial() {
	}

	/**
	 * The argument order differs from the field order: userId, courseCode, sentence, audioPath,
	 * createTime, language, formCode. All are Strings, so swapped arguments compile without error.
	 */
	public AudioMaterial(String userId, String courseCode, String sentence, String audioPath, String createTime,
			String language, String formCode) {
		this.userId = userId;
		this.courseCode = courseCode;
		this.sentence = sentence;
		this.audioPath = audioPath;
		this.createTime = createTime;
		this.language = language;
		this.formCode = formCode;
	}
}
