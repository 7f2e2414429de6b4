/*
 * Stores one form of course content as a SugarRecord row. It holds the sentence, phonetic text,
 * translation, options, radar and role sound data as strings, together with remote and local image
 * and sound paths. Its place in the course is given by slide, part, position, parent uuid, course
 * and user. Content fields have getter and setter pairs, the placement and ownership columns have
 * setters only, and the class implements Serializable for Java object serialization.
 */
package com.evredor.DB.Mapping.course;

import com.orm.SugarRecord;

import java.io.Serializable;

public class Form extends SugarRecord<Form> implements Serializable {

	/**
	 * Every string column starts as "", so a row saved without calling a setter holds an empty
	 * value rather than null.
	 */
	private String contentModel = "";
	private String formCode = "";
	private String formType = "";
	/**
	 * The local paths are separate columns from urlImage and urlSound, so each pair must be set on
	 * its own. Setting a URL does not fill the local path.
	 */
	private String localImage = "";
	private String localSound = "";
	private String options = "";
	/**
	 * parentUuid points at another record through its uuid string, not through Sugar's numeric id.
	 */
	private String parentUuid = "";
	private String partId = "";
	private String radar = "";
	private String roleSoundList = "";
	private String sentence = "";
	private String sentencePhoneticize = "";
	private String translation = "";
	private String urlImage = "";
	private String urlSound = "";
	private String uuid = "";
	private String courseCode = "";
	/**
	 * oldCode is a separate column beside formCode, and setting one leaves the other unchanged.
	 */
	private String oldCode = "";
	private int position;
	private String slideCode = "";
	private String userId = "";

	public String getContentModel() {
		return contentModel;
	}

	public void setContentModel(String contentModel) {
		this.contentModel = contentModel;
	}

	public String getFormCode() {
		return formCode;
	}

	public void setFormCode(String formCode) {
		this.formCode = formCode;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getLocalImage() {
		return localImage;
	}

	public void setLocalImage(String localImage) {
		this.localImage = localImage;
	}

	public String getLocalSound() {
		return localSound;
	}

	public void setLocalSound(String localSound) {
		this.localSound = localSound;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}

	public String getParentUuid() {
		return parentUuid;
	}

	public void setParentUuid(String parentUuid) {
		this.parentUuid = parentUuid;
	}

	public String getPartId() {
		return partId;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public String getRadar() {
		return radar;
	}

	public void setRadar(String radar) {
		this.radar = radar;
	}

	public String getRoleSoundList() {
		return roleSoundList;
	}

	public void setRoleSoundList(String roleSoundList) {
		this.roleSoundList = roleSoundList;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public String getSentencePhoneticize() {
		return sentencePhoneticize;
	}

	public void setSentencePhoneticize(String sentencePhoneticize) {
		this.sentencePhoneticize = sentencePhoneticize;
	}

	public String getTranslation() {
		return translation;
	}

	public void setTranslation(String translation) {
		this.translation = translation;
	}

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	public String getUrlSound() {
		return urlSound;
	}

	public void setUrlSound(String urlSound) {
		this.urlSound = urlSound;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public void setOldCode(String oldCode) {
		this.oldCode = oldCode;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setSlideCode(String slideCode) {
		this.slideCode = slideCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
