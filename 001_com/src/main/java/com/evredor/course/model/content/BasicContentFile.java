/*
 * Holds one content item parsed by Gson: options, a sentence with its phoneticized forms, image
 * and sound paths, a type and a uuid, with @SerializedName mapping snake_case keys. Items sort by
 * listOrder through compareTo. getForm copies the item, together with the user, course, part and
 * slide codes passed in, into a database Form. Position, not listOrder, feeds the generated form
 * code, so the two are set apart and a change to one does not move the other.
 */
package com.evredor.course.model.content;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BasicContentFile implements Comparable<BasicContentFile> {
    /**
     * slide的code
     * level的uuid
     * todo: 是否不需要
     */
    private String code;

    /**
     * todo: 是否不需要
     */
    private String image;

    /**
     * todo: 是否不需要
     */
    private String sound;

    /**
     * 选项
     */
    private List<String> options = new ArrayList<>();

    /**
     * 注音版选项
     */
    @SerializedName("options_phoneticize")
    private List<String> optionsPhoneticize = new ArrayList<>();

    /**
     * 句子
     */
    private String sentence;

    /**
     * 注音句子
     */
    @SerializedName("sentence_phoneticize")
    private String sentencePhoneticize;

    /**
     * todo: 是否不需要
     */
    @SerializedName("sentence_temp")
    private String sentencetTemp;

    /**
     * 题目类型
     */
    private String type;

    /**
     * 唯一标识
     */
    private String uuid;

    /**
     * 序号
     */
    @SerializedName("list_order")
    private int listOrder;

    /**
     * 位置，用于生成Form的code
     */
    private int position;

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

    @Override
    public int compareTo(BasicContentFile basicContentFile) {
        // A null argument gives -1, so this item is ordered before it.
        if (basicContentFile == null) return -1;
        // Compares the values directly instead of subtracting them, so extreme listOrder values
        // cannot overflow; for example 3 against 5 gives -1 and 5 against 5 gives 0.
        return this.getListOrder() > basicContentFile.getListOrder() ? (1) : (this.getListOrder() == basicContentFile.getListOrder() ? 0 : -1);
    }

    /**
     * mUser has its id read directly, so it must not be null; the string arguments are stored as
     * given.
     */
    public Form getForm(User mUser, String urlHost, String paCourseCode, String partId, String paPartCode) {
        Form form = new Form();
        // local info
        form.setOldCode(getCode());
        form.setUserId(mUser.getUserId());
        form.setCourseCode(paCourseCode);
        form.setPartId(partId);
        // The part code passed in is stored as the form's slide code and is also the base of the
        // form code below.
        form.setSlideCode(paPartCode);
        // remote info
        form.setFormType(getType());
        // The form code comes from paPartCode and this item's position; the same pair of inputs
        // gives the same code.
        form.setFormCode(CodingGeneratorUtils.getFormCode(paPartCode, getPosition()));
        // Plain string concatenation: a null image gives a URL ending in "null"; a missing sound
        // gives "".
        form.setUrlImage(urlHost + getImage());
        form.setUrlSound(!TextUtils.isEmpty(getSound()) ? urlHost + getSound() : "");
        form.setSentence(getSentence());
        form.setSentencePhoneticize(getSentencePhoneticize());
        // Options are stored as one JSON string; optionsPhoneticize and sentencetTemp are not
        // copied into the Form.
        form.setOptions(GsonUtils.toJson(getOptions()));
        form.setUuid(getUuid());
        // Position is stored as well as folded into the form code, so both agree after this call.
        form.setPosition(getPosition());
        return form;
    }
}
