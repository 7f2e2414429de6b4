/*
 * Sugar ORM record for one form of a slide as stored for one user: its identifiers (user, part,
 * slide, code), sentence and template text, media references, audit advice, edit status and the
 * editor who worked on it. The engine creates these rows when saving a chapter and counts or finds
 * them by userid, partid and status. Every String field starts as "", so a value the server never
 * sets is stored as empty rather than null unless a setter is passed null.
 */
package com.evredor.DB.Mapping.editor;

import com.orm.SugarRecord;

/**
 * 本地数据
 */
public class EditForm extends SugarRecord<EditForm> {
	private String userid = "";
	private String partid = "";
	private String slidecode = "";
	private String code = "";
	private String sentence = "";
	private String templateSentence = "";

	private String record = "";
	private String image = "";
	private String templateImage = "";
	private String sound = "";
	/**
	 * Filled from the form model's audit advice JSON text.
	 */
	private String audit_advice = "";
	/**
	 * Queries bind this as text, for example "2"; the engine counts each of the four values
	 * separately.
	 */
	private int status = 0;//0:初始状态，1：输入中，-1：点击下一题未修改提示    2：录入完毕
	/**
	 * Sugar ORM needs a no-argument constructor to build objects from rows.
	 */
	public EditForm() {

	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPartid() {
		return partid;
	}

	public void setPartid(String partid) {
		this.partid = partid;
	}

	public String getSlidecode() {
		return slidecode;
	}

	public void setSlidecode(String slidecode) {
		this.slidecode = slidecode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRecord() {
		return record;
	}

	public void setRecord(String record) {
		this.record = record;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public String getAudit_advice() {
		return audit_advice;
	}

	public void setAudit_advice(String audit_advice) {
		this.audit_advice = audit_advice;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTemplateSentence() {
		return templateSentence;
	}

	public void setTemplateSentence(String templateSentence) {
		this.templateSentence = templateSentence;
	}

	public String getTemplateImage() {
		return templateImage;
	}

	public void setTemplateImage(String templateImage) {
		this.templateImage = templateImage;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	/**
	 * These stay "" when the server form has no editor.
	 */
	private String editor_nickname = "";
	private String editor_userid = "";
	private String editor_photo = "";

	public String getEditor_nickname() {
		return editor_nickname;
	}

	public void setEditor_nickname(String editor_nickname) {
		this.editor_nickname = editor_nickname;
	}

	public String getEditor_userid() {
		return editor_userid;
	}

	public void setEditor_userid(String editor_userid) {
		this.editor_userid = editor_userid;
	}

	public String getEditor_photo() {
		return editor_photo;
	}

	public void setEditor_photo(String editor_photo) {
		this.editor_photo = editor_photo;
	}

	@Override
	public boolean equals(Object o) {
		// Equality rests on code alone; a non-EditForm argument throws ClassCastException.
		return code.equals(((EditForm) o).getCode());
	}

	@Override
	public int hashCode() {
		// Hashes on code alone, matching equals, so two forms with the same code from different
		// users or parts fall into one HashSet entry.
		return code == null ? 0 : code.hashCode();
	}

	/**
	 * Set by the engine from the caller's province on every save.
	 */
	private String course_province = "";

	public String getCourse_province() {
		return course_province;
	}

	public void setCourse_province(String course_province) {
		this.course_province = course_province;
	}
}
