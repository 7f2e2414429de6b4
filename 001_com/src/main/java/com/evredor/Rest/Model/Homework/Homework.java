/*
 * Gson maps one homework entry from a list response onto these fields through the @SerializedName
 * keys. Most fields carry initializers, so keys missing from the JSON keep empty strings, an empty
 * list, an empty LanguageEntry or zero. Two accessors derive their values: getName turns the
 * stored LanguageEntry into the system-language string, and isViewed reads the view_by string as a
 * flag. The name setter therefore takes a LanguageEntry while its getter returns a String.
 */
package com.evredor.Rest.Model.Homework;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.LanguageEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业列表作业实体类
 */

public class Homework {

    @SerializedName("id")
    private String id = "";

    @SerializedName("code")
    private String code = "";

    @SerializedName("ignore")
    private int ignore = 0;

    @SerializedName("form_show_type")
    private String form_show_type = "";

    @SerializedName("created_at")
    private String created_at= "";

    @SerializedName("number")
    private String number = "";

    @SerializedName("reply_count")
    private int reply_count = 0;

    @SerializedName("flag")
    private String flag = "";

    /**
     * Kept as a LanguageEntry rather than a String so the display text can be chosen per system
     * language when read.
     */
    @SerializedName("name")
    private LanguageEntry name = new LanguageEntry();// 作业名称

    @SerializedName("user_answer_sentence")
    private String user_answer_sentence = "";

    /**
     * Defaults to an empty list, so callers can iterate without a null check when the JSON omits
     * the key.
     */
    @SerializedName("words")
    private List<String> words = new ArrayList<>(); // 句子拆出的单词集合

    @SerializedName("sentence")
    private String sentence = "";

    @SerializedName("user_answer_sound")
    private String user_answer_sound = "";

    /**
     * Primitive float defaulting to 0 when no recorded answer length is sent.
     */
    @SerializedName("user_answer_sound_time")
    private float user_answer_sound_time = 0;

    /**
     * praise_by, view_count and praise_count have no initializer; as primitive ints they read 0
     * when absent.
     */
    @SerializedName("praise_by")
    private int praise_by;

    @SerializedName("view_count")
    private int view_count;

    @SerializedName("praise_count")
    private int praise_count;

    public int getPraise_by() {
        return praise_by;
    }

    public void setPraise_by(int praise_by) {
        this.praise_by = praise_by;
    }

    /**
     * Declared among the methods but mapped like the other fields; defaults to "0", which isViewed
     * treats as not viewed.
     */
    @SerializedName("view_by")
    private String view_by = "0";

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    /**
     * Only the exact string "1" counts as viewed; "0", any other text, or a null view_by all give
     * false, since the literal's equals handles null.
     */
    public boolean isViewed() {
        return "1".equals(view_by);
    }

    public String getView_by() {
        return view_by;
    }

    public void setView_by(String view_by) {
        this.view_by = view_by;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIgnore() {
        return ignore;
    }

    public void setIgnore(int ignore) {
        this.ignore = ignore;
    }

    public String getForm_show_type() {
        return form_show_type;
    }

    public void setForm_show_type(String form_show_type) {
        this.form_show_type = form_show_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns "" when name is null; otherwise getSysLanged picks the text for the system language,
     * so callers always receive a String.
     */
    public String getName() {
        return (name == null) ? "" : name.getSysLanged();
    }

    // 保存name的时候，不进行语言抽取
    public void setName(LanguageEntry name) {
        this.name = name;
    }

    public String getUser_answer_sentence() {
        return user_answer_sentence;
    }

    public void setUser_answer_sentence(String user_answer_sentence) {
        this.user_answer_sentence = user_answer_sentence;
    }

    /**
     * Returns the live list, so edits by the caller change this homework's words.
     */
    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getUser_answer_sound() {
        return user_answer_sound;
    }

    public void setUser_answer_sound(String user_answer_sound) {
        this.user_answer_sound = user_answer_sound;
    }

    public float getUser_answer_sound_time() {
        return user_answer_sound_time;
    }

    public void setUser_answer_sound_time(float user_answer_sound_time) {
        this.user_answer_sound_time = user_answer_sound_time;
    }
}
