/*
 * Sugar ORM entity holding one editable slide form for a user and part. Each form has a sentence
 * and an image with template counterparts, a recording, a sound URL, review advice, a status, the
 * editor's nickname, user id and photo, and a course province. Every string field starts as an
 * empty string, so a fresh instance returns "" rather than null until a setter stores something
 * else. Equality and hashing depend only on code, so collections treat forms with the same code as
 * one item whatever their other fields hold.
 */
package com.evredor.DB.Mapping;

import com.orm.SugarRecord;

/**
 * Rows are loaded, saved and deleted through the inherited SugarRecord methods; the class adds
 * only accessors and the equality rules.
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
    private String sound = "";//音频url
    private String audit_advice = ""; //审核建议
    /**
     * Defaults to 0; the class attaches no meaning to any status value.
     */
    private int status = 0;
    private String editor_nickname = ""; //成生该slide的编辑的昵称
    private String editor_userid = "";//成生该slide的编辑的userid
    private String editor_photo = "";
    private String course_province = "";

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

    /**
     * Only code is compared. Two forms for different users or parts that share a code are equal,
     * so a HashSet keeps the first and refuses the second.
     */
    @Override
    public boolean equals(Object o) {
        if(code.equals(((EditForm) o).getCode())) return true;
        else return false;
    }

    @Override
    public int hashCode() {
        // Hashes code alone, matching equals; a null code hashes to 0.
        return code == null ? 0 : code.hashCode();
    }

    public String getCourse_province() {
        return course_province;
    }

    public void setCourse_province(String course_province) {
        this.course_province = course_province;
    }
}
