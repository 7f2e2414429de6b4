/*
 * Holds one content item from a course's JSON, such as a sentence with its phonetics, audio,
 * image, options and actor voice clips, and converts it into a Form database record. Items sort by
 * listOrder. getForm turns the relative image, sound and role-sound paths into full ones by
 * prefixing a host URL, and leaves image and sound empty when they are absent.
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
 * 内容模板,提供固定口语体内容
 */
public class LevelGradeContentFile implements Comparable<LevelGradeContentFile>{

    /**
     * 内容修饰标签
     */
    @SerializedName("content_type")
    private String contentType;

    /**
     * 图片资源路径
     */
    private String image;

    /**
     * 内容选项图片
     */
    @SerializedName("imgs_choice")
    private List<String> imgChoices;

    /**
     * 排序字段
     */
    @SerializedName("list_order")
    private int listOrder;

    /**
     * 内容
     */
    private String sentence;

    /**
     * 内容音标
     */
    @SerializedName("sentence_phoneticize")
    private String sentencePhoneticize;

    /**
     * 内容音频
     */
    @SerializedName("sentence_audio")
    private String sound;

    /**
     * 内容Uuid
     */
    private String uuid;

    /**
     * 选项内容
     */
    @SerializedName("words_choice")
    private List<String> options;

    /**
     * Form在slide内序号
     */
    private int position;

    /**
     * 内容翻译
     */
    @SerializedName("sentence_trs")
    private String translation;

    /**
     * 角色配音信息
     */
    @SerializedName("actors_sound")
    private List<FormRoleSound> roleSoundList = new ArrayList<>();

    /**
     *
     * 云端Id
     */
    private String id;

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
     * Ascending by listOrder: an item with order 1 compared to one with order 3 returns -1, equal
     * orders return 0, and a null argument also returns -1.
     */
    @Override
    public int compareTo(LevelGradeContentFile o) {
        if(null == o){
            return -1;
        }

        if(this.getListOrder() > o.getListOrder()){
            return 1;
        } else if(this.getListOrder() == o.getListOrder()){
            return 0;
        }

        return -1;
    }

    /**
     * Apart from this item's own data, every value comes from the caller, which supplies the part
     * id, slide and form codes, the parent uuid and the content model. Options are stored as JSON
     * text, and role sounds as a JSON list once their URLs have been completed.
     */
    public Form getForm(User user,
                        String hostUrl,
                        String courseCode,
                        String partId,
                        String slideCode,
                        String formCode,
                        String parentUuid,
                        String contentModel){
        Form form = new Form();
        form.setUserId(user.getUserId());
        form.setCourseCode(courseCode);
        form.setPartId(partId);
        form.setSlideCode(slideCode);
        // The JSON content_type tag becomes the form type.
        form.setFormType(getContentType());
        form.setFormCode(formCode);
        form.setUrlImage(getCompleteImageUrl(hostUrl));
        // Like the image, a missing sound gives "" rather than the bare host.
        form.setUrlSound(!TextUtils.isEmpty(getSound()) ? hostUrl + getSound() : "");
        form.setSentence(getSentence());
        form.setSentencePhoneticize(getSentencePhoneticize());
        form.setOptions(GsonUtils.toJson(getOptions()));
        form.setUuid(getUuid());
        form.setPosition(getPosition());
        form.setTranslation(translation);
        // This call rewrites soundUrl on the stored FormRoleSound objects themselves, so they keep
        // the last host passed in. Because each URL is rebuilt from the short URL, repeated calls
        // do not stack prefixes.
        form.setRoleSoundList(GsonUtils.toJson(completeRoleSoundList(hostUrl)));
        form.setParentUuid(parentUuid);
        form.setContentModel(contentModel);
        return form;
    }

    /**
     * Prefixes the host to each role's short sound URL in place and returns that same list rather
     * than a copy.
     */
    private List<FormRoleSound> completeRoleSoundList(String hostUrl){
        for(FormRoleSound roleSound : roleSoundList){
            roleSound.setSoundUrl(hostUrl + roleSound.getShortSoundUrl());
        }
        return roleSoundList;
    }

    private String getCompleteImageUrl(String hostUrl){
        // Plain concatenation with no separator inserted: with host "H/" and image "img/a.png" the
        // result is "H/img/a.png", while a null or empty image gives "".
        return !TextUtils.isEmpty(getImage()) ? hostUrl + getImage() : "";
    }

}
