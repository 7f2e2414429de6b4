/*
 * Sugar ORM record for one question form of a part, scoped by user and coursemainmother. It holds
 * the sentence with its phonetic and display variants, the answer, and image and sound references
 * in both remote and local form, plus number and sort order. Array-valued parameters live in
 * separate PersonalArrayString rows. getImages, getSounds and getWords fetch those rows by this
 * form's code, the parameter name, user and coursemainmother. Part.getForms finds forms by partid,
 * user and coursemainmother, so those three must be set before save() for a form to appear under
 * its part.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class Form extends SugarRecord<Form> {

	/**
	 * code is the value PersonalArrayString rows point to through motherformid. Changing it after
	 * the arrays are saved detaches the form from them.
	 */
	private String code = "";
	private String coursemainmother = "";
	private String form_show_type = "";
	private String image = "";
	private String localImage = "";
	private int number;
	/**
	 * The order is stored as sortOrder but exposed as getOrder/setOrder. There is no order field,
	 * so query clauses must use the sortOrder field's column.
	 */
	private int sortOrder;
	private String partid = "";
	private String sentence = "";
	private String sound = "";
	private String urlImage = "";
	private String urlsound = "";
	/**
	 * wordSentence has a getter but no setter in this class, so it is filled only when find()
	 * loads a stored row.
	 */
	private String wordSentence = "";
	/**
	 * answer and the phoneticize and show variants below are setter-only. They are written to the
	 * table on save() but cannot be read from an instance.
	 */
	private String answer = "";
	private String answer_phoneticize = "";
	private String localSound = "";
	private String sentence_phoneticize = "";
	private String sentence_phoneticize_show = "";
	private String sentence_show = "";
	private String slidecode = "";
	private String user = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCoursemainmother() {
		return coursemainmother;
	}

	public void setCoursemainmother(String coursemainmother) {
		this.coursemainmother = coursemainmother;
	}

	public String getForm_show_type() {
		return form_show_type;
	}

	public void setForm_show_type(String form_show_type) {
		this.form_show_type = form_show_type;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLocalImage() {
		return localImage;
	}

	public void setLocalImage(String localImage) {
		this.localImage = localImage;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public int getOrder() {
		return sortOrder;
	}

	public void setOrder(int order) {
		this.sortOrder = order;
	}

	public String getPartid() {
		return partid;
	}

	public void setPartid(String partid) {
		this.partid = partid;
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

	public String getUrlImage() {
		return urlImage;
	}

	public void setUrlImage(String urlImage) {
		this.urlImage = urlImage;
	}

	public String getUrlsound() {
		return urlsound;
	}

	public void setUrlsound(String urlsound) {
		this.urlsound = urlsound;
	}

	public String getWordSentence() {
		return wordSentence;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAnswer_phoneticize(String answer_phoneticize) {
		this.answer_phoneticize = answer_phoneticize;
	}

	public void setLocalSound(String localSound) {
		this.localSound = localSound;
	}

	public void setSentence_phoneticize(String sentence_phoneticize) {
		this.sentence_phoneticize = sentence_phoneticize;
	}

	public void setSentence_phoneticize_show(String sentence_phoneticize_show) {
		this.sentence_phoneticize_show = sentence_phoneticize_show;
	}

	public void setSentence_show(String sentence_show) {
		this.sentence_show = sentence_show;
	}

	public void setSlidecode(String slidecode) {
		this.slidecode = slidecode;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public List<PersonalArrayString> getImages() {
		return getArray("images");
	}

	public List<PersonalArrayString> getSounds() {
		return getArray("sounds");
	}

	public List<PersonalArrayString> getWords() {
		return getArray("words");
	}

	/** 题目的数组参数（images/sounds/words/options）存在 PersonalArrayString 中 */
	private List<PersonalArrayString> getArray(String param) {
		// Example: on a form with code F1, user u and coursemainmother C, getSounds() returns the
		// rows with motherformid F1, motherformparam sounds, user u and coursemainmother C. Each
		// call runs a new query, and the list is empty when no row matches all four values.
		return find(PersonalArrayString.class, "motherformid = ? and motherformparam = ? and user = ? and coursemainmother = ?",
				code, param, user, coursemainmother);
	}
}
