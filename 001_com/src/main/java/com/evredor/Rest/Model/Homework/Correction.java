/*
 * Holds one review entry parsed from JSON, with each annotated field bound to the snake_case key
 * named in its @SerializedName and exposed through plain getters and setters. Strings, the nested
 * location and the word list start as empty values rather than null, so a response that omits a
 * key still leaves a usable object, while numeric fields default to zero. The only computed
 * accessor joins the country and city of the location into one display string.
 */
package com.evredor.Rest.Model.Homework;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.User.LocationNames;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：点评数据体
 */
public class Correction
{
    @SerializedName("id")
    private String id = "";

    @SerializedName("user_id")
    private String user_id = "";

    @SerializedName("nickname")
    private String nickname = "";

    @SerializedName("photo")
    private String photo = "";

    @SerializedName("location")
    private LocationNames location = new LocationNames();

    @SerializedName("number")
    private String number = "";

    @SerializedName("code")
    private String code = "";

    @SerializedName("created_at")
    private String created_at = "";

    @SerializedName("form_show_type")
    private String form_show_type = "";  //点评类型  example：" repeatSpeakH " " writeWordsH "

    @SerializedName("user_replied")
    private int user_replied = 0;

    @SerializedName("reply_count")
    private int reply_count = 0;

    @SerializedName("user_answer_sound")
    private String user_answer_sound = "";

    @SerializedName("user_answer_sound_time")
    private float user_answer_sound_time = 0;

    @SerializedName("sentence")
    private String sentence = "";

    @SerializedName("user_answer_sentence")
    private String user_answer_sentence = "";

    /**
     * Starts as an empty list, but the parser can still replace it with null when the response
     * carries an explicit null for words, so callers reading it from parsed data should allow for
     * that.
     */
    @SerializedName("words")
    private List<String> words = new ArrayList<>();

    @SerializedName("view_count")
    private int view_count;

    @SerializedName("view_by")
    private String view_by = "";

    /**
     * The field name starts with a capital letter, but the annotation still binds it to the
     * lowercase praise_count key. The getter and setter use the lowercase form.
     */
    @SerializedName("praise_count")
    private int Praise_count;

    /**
     * Also bound to a lowercase key despite the capitalised field name. It is an int here, while
     * view_by above is kept as a String.
     */
    @SerializedName("praise_by")
    private int Praise_by;

    private List<HomeworkPraiseBean> praise_users = new ArrayList<>();

    /**
     * Unannotated like praise_users. It stays 0 when the response does not supply it.
     */
    private int page_time;

    public int getPage_time() {
        return page_time;
    }

    public void setPage_time(int page_time) {
        this.page_time = page_time;
    }

    public List<HomeworkPraiseBean> getPraise_users() {
        return praise_users;
    }

    public void setPraise_users(List<HomeworkPraiseBean> praise_users) {
        this.praise_users = praise_users;
    }

    public int getPraise_by() {
        return Praise_by;
    }

    public void setPraise_by(int praise_by) {
        Praise_by = praise_by;
    }

    public int getPraise_count() {
        return Praise_count;
    }

    public void setPraise_count(int praise_count) {
        Praise_count = praise_count;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public LocationNames getLocation() {
        return location;
    }

    /**
     * Joins the two parts with one space, so a country "A" and city "B" give "A B", and two empty
     * parts give a single space. The location is dereferenced directly, so calling
     * setLocation(null) first makes this throw NullPointerException.
     */
    public String getLocationStr() {
        return location.getCountryStr() + " " + location.getCityStr();
    }

    public void setLocation(LocationNames location) {
        this.location = location;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getForm_show_type() {
        return form_show_type;
    }

    public void setForm_show_type(String form_show_type) {
        this.form_show_type = form_show_type;
    }

    public int getUser_replied() {
        return user_replied;
    }

    public void setUser_replied(int user_replied) {
        this.user_replied = user_replied;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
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

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getUser_answer_sentence() {
        return user_answer_sentence;
    }

    public void setUser_answer_sentence(String user_answer_sentence) {
        this.user_answer_sentence = user_answer_sentence;
    }

    public List<String> getWords() {
        return words;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getWords.
     */
    public void setWords(List<String> words) {
        this.words = words;
    }
}
