/*
 * Sugar ORM record for one test question, scoped by user and coursemainmother. It holds the
 * sentence, remote and local image and sound, a sort order, a slide code and a show type. As with
 * Form, its array parameters live in PersonalArrayString rows fetched by code, parameter name,
 * user and coursemainmother.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class TestForm extends SugarRecord<TestForm> {

	/**
	 * For getImages, getSounds and getWords to find this test form's arrays,
	 * PersonalArrayString.motherformid must equal code. A Form with the same code, user and
	 * coursemainmother would share those rows, because the query does not tell the two types
	 * apart.
	 */
	private String code = "";
	private String image = "";
	private String localImage = "";
	private String localSound = "";
	/**
	 * This is read and written as order through getOrder/setOrder. The stored field is sortOrder,
	 * so query clauses must use that name.
	 */
	private int sortOrder;
	private String sentence = "";
	private String sound = "";
	private String urlImage = "";
	private String urlsound = "";
	private String coursemainmother = "";
	/**
	 * slidecode and form_show_type are setter-only and reach the table on save().
	 */
	private String slidecode = "";
	private String form_show_type = "";
	private String user = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public String getLocalSound() {
		return localSound;
	}

	public void setLocalSound(String localSound) {
		this.localSound = localSound;
	}

	public int getOrder() {
		return sortOrder;
	}

	public void setOrder(int order) {
		this.sortOrder = order;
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

	public String getCoursemainmother() {
		return coursemainmother;
	}

	public void setCoursemainmother(String coursemainmother) {
		this.coursemainmother = coursemainmother;
	}

	public void setSlidecode(String slidecode) {
		this.slidecode = slidecode;
	}

	public void setForm_show_type(String form_show_type) {
		this.form_show_type = form_show_type;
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
		// Uses the same four-value filter as Form.getArray. Each call runs a new query and returns
		// an empty list when nothing matches.
		return find(PersonalArrayString.class, "motherformid = ? and motherformparam = ? and user = ? and coursemainmother = ?",
				code, param, user, coursemainmother);
	}
}
