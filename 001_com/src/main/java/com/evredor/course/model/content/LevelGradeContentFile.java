/*
 * Holds one item of level-grade content read from JSON by Gson, with snake_case keys mapped onto
 * fields, and turns it into a Form record. Callers sort items with compareTo by listOrder and then
 * give each a 1-based position. getForm uses that position to build the form code, so position
 * must be set before getForm is called.
 */
package com.evredor.course.model.content;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.GsonUtils;

import java.util.List;

public class LevelGradeContentFile implements Comparable<LevelGradeContentFile>{

    private String uuid;
    /**
     * Copied into the form type, which PartStructureModel also joins into the slide's type string.
     */
    @SerializedName("content_type")
    private String contentType;
    private String image;
    /**
     * Parsed from JSON but not copied into the Form by getForm.
     */
    @SerializedName("imgs_choice")
    private List<String> imgChoices;
    /**
     * Sort key for compareTo. Equal values compare as 0, and Collections.sort is stable, so those
     * items keep their input order.
     */
    @SerializedName("list_order")
    private int listOrder;
    private String sentence;
    @SerializedName("sentence_phoneticize")
    private String sentencePhoneticize;
    @SerializedName("sentence_audio")
    private String sound;
    @SerializedName("words_choice")
    private List<String> options;

    private int position;   //表示该内容在part里面的位置

    public LevelGradeContentFile() {
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImgChoices() {
        return imgChoices;
    }

    public void setImgChoices(List<String> imgChoices) {
        this.imgChoices = imgChoices;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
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

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Orders by listOrder, ascending: 3 against 5 gives -1, and 5 against 3 gives 1. A null
     * argument also gives -1, which places this item first.
     */
    @Override
    public int compareTo(LevelGradeContentFile another) {
        if (another == null) return -1;
        if (this.getListOrder() > another.getListOrder()) {
            return 1;
        } else if (this.getListOrder() == another.getListOrder()) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * user must not be null. The assets prefix is added by plain string concatenation, so a null
     * image gives a URL ending in "null"; a missing sound gives "".
     */
    public Form getForm(User user, String assets, String courseCode, String partCode, String slideCode) {
        Form form = new Form();
        form.setUserId(user.getUserId());
        form.setCourseCode(courseCode);
        form.setPartId(partCode);
        form.setSlideCode(slideCode);
        form.setFormType(getContentType());
        // The form code depends on position; if the caller never sets position, it stays at its
        // default of 0.
        form.setFormCode(CodingGeneratorUtils.getFormCode(slideCode, getPosition()));
        form.setUrlImage(assets + getImage());
        form.setUrlSound(!TextUtils.isEmpty(getSound()) ? assets + getSound() : "");
        form.setSentence(getSentence());
        form.setSentencePhoneticize(getSentencePhoneticize());
        // Options are stored as a JSON string; imgChoices and listOrder are not carried over to
        // the Form.
        form.setOptions(GsonUtils.toJson(getOptions()));
        form.setUuid(getUuid());
        form.setPosition(getPosition());
        return form;
    }

}
