/*
 * Holds one parsed content item and turns it into a Form. SerializedName maps snake_case JSON keys
 * onto its fields. compareTo orders items by list order. getForm copies the fields into a new
 * Form, prefixing image, sound and each role sound's short URL with the course assets path, and
 * stores options and role sounds as JSON strings.
 */
package com.evredor.course.content.model.content;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.sound.FormRoleSound;
import com.evredor.course.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *@ClassName BasicContentFile
 *@Description 内容解析基类
 */
public class BasicContentFile implements Comparable<BasicContentFile> {

    private String id;
    private String code;
    private String image;
    private String sound;
    private List<String> options = new ArrayList<>();
    /**
     * SerializedName binds JSON keys that differ from the Java field names; the other fields use
     * their own names as keys.
     */
    @SerializedName("options_phoneticize")
    private List<String> optionsPhoneticize = new ArrayList<>();
    private String sentence;
    @SerializedName("sentence_phoneticize")
    private String sentencePhoneticize;
    @SerializedName("sentence_temp")
    private String sentencetTemp;
    private String type;
    private String uuid;
    /**
     * The only key used by compareTo; position, not listOrder, goes into the form code and the
     * Form.
     */
    @SerializedName("list_order")
    private int listOrder;
    private int position;
    @SerializedName("sentence_trs")
    private String translation;

    /**
     * getForm rewrites these entries in place through completeRoleSoundList each time it runs.
     */
    @SerializedName("actors_sound")
    private List<FormRoleSound> roleSoundList = new ArrayList<>();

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

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getOptionsPhoneticize() {
        return optionsPhoneticize;
    }

    public void setOptionsPhoneticize(List<String> optionsPhoneticize) {
        this.optionsPhoneticize = optionsPhoneticize;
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

    public String getSentencetTemp() {
        return sentencetTemp;
    }

    public void setSentencetTemp(String sentencetTemp) {
        this.sentencetTemp = sentencetTemp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public List<FormRoleSound> getRoleSoundList() {
        return roleSoundList;
    }

    public void setRoleSoundList(List<FormRoleSound> roleSoundList) {
        this.roleSoundList = roleSoundList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Orders by listOrder, ascending: 3 against 5 gives -1, 5 against 3 gives 1, and equal orders
     * give 0. A null argument returns -1, placing this item before it.
     */
    @Override
    public int compareTo(BasicContentFile contentFile) {
        if(contentFile == null) {
            return -1;
        }
        if(this.getListOrder() > contentFile.getListOrder()) {
            return 1;
        }else if (this.getListOrder() == contentFile.getListOrder()) {
            return 0;
        }else {
            return -1;
        }
    }

    /**
     * Builds a fresh Form on each call. user must be non-null because its id is read, and the
     * item's code becomes the form's old code while its type becomes the form type.
     */
    public Form getForm(User user,
                        String courseAssets,
                        String courseCode,
                        String partCode,
                        String slideCode,
                        String formCode,
                        String slideUuid,
                        String contentModel) {
        Form form = new Form();
        form.setOldCode(getCode());
        form.setUserId(user.getUserId());
        form.setCourseCode(courseCode);
        form.setPartId(partCode);
        form.setSlideCode(slideCode);
        form.setFormType(getType());
        form.setFormCode(formCode);
        form.setUrlImage(getCompleteImageUrl(courseAssets));
        // Like the image, a missing sound gives "" rather than courseAssets followed by "null".
        form.setUrlSound(!TextUtils.isEmpty(getSound()) ? courseAssets + getSound() : "");
        form.setSentence(getSentence());
        form.setSentencePhoneticize(getSentencePhoneticize());
        // Options are stored as a JSON array string rather than a list.
        form.setOptions(GsonUtils.toJson(getOptions()));
        form.setUuid(getUuid());
        form.setPosition(getPosition());
        // The translation is the value read from the sentence_trs key.
        form.setTranslation(translation);
        // Role sounds get full URLs first and are then stored as one JSON string.
        form.setRoleSoundList(GsonUtils.toJson(completeRoleSoundList(courseAssets)));
        // The slide's uuid becomes the form's parent uuid, which ties each form to its slide.
        form.setParentUuid(slideUuid);
        form.setContentModel(contentModel);
        return form;
    }

    /**
     * Sets each entry's sound URL to courseAssets followed by its short URL, with no empty check,
     * and returns the same list it changed. An empty list comes back unchanged.
     */
    private List<FormRoleSound> completeRoleSoundList(String courseAssets) {
        for (FormRoleSound formRoleSound :  roleSoundList) {
            formRoleSound.setSoundUrl(courseAssets + formRoleSound.getShortSoundUrl());
        }
        return roleSoundList;
    }

    /**
     * Example: courseAssets "assets/" and image "p.png" give "assets/p.png", while a null or empty
     * image gives "".
     */
    private String getCompleteImageUrl(String courseAssets) {
        if (!TextUtils.isEmpty(getImage())) {
            return courseAssets + getImage();
        }
        return "";
    }
}
