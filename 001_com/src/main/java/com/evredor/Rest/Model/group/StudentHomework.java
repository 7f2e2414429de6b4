/*
 * Describes one homework item a student sees in a group, including the author, the prompt
 * sentence, view and praise figures, the student's recorded answer and a list of words. Most
 * members simply store and return their fields; getWordSentence is the exception, deriving a
 * bracketed comma-joined string from words each time it is called and caching it in wordSentence.
 * It calls Android's TextUtils, so it runs only where that class is available.
 */
package com.evredor.Rest.Model.group;

import android.text.TextUtils;

import com.evredor.Rest.Model.User.LocationNames;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, it needs author_info, location_names and the words list to hold serializable
 * objects for Java serialization to succeed.
 */
public class StudentHomework implements Serializable {
    // 作业发布者资料
    /*
     * views表示浏览次数，点击一次表示浏览一次,避免重复计算，浏览量最多比赞数高1倍；
     * praises表示点赞个数 */
    private LocationNames location_names;
    private HAuthor author_info;// 作者信息
    private String id;// 作业id
    private String code;// 作业code
    private String name;// 作业名称
    private String sentence;// 作业句子
    private int view_count = 0;// 浏览量
    private int praise_count = 0;// 点赞量
    private int praise_by = 0;// 是否点赞过
    private int view_by = 0;// 是否浏览过
    private String form_show_type;// 作业句子展示类型 {“filling”:填空，“pick”:排列，”repeat”:跟读，“scene”:情境对话}
    private String number;// 作业是班主任第几次发布
    private String user_answer_sound;// 音频地址
    private int user_answer_sound_time = 0;// 音频时长
    private String date;// 日期
    private String user_answer_sentence;// 答案句子
    /**
     * words is stored by reference, so changing the list after setWords changes the next
     * getWordSentence result.
     */
    private List<String> words;// 词语列表
    private String wordSentence;// 词语 转 句子
    private int reply_count = 0;// 回复量
    private long created_at;


    /**
     * Builds the result from words when that list is non-null, overwriting any value stored by
     * setWordSentence; only when words is null is the stored value used. Either way the result is
     * wrapped in square brackets, so passing it back to setWordSentence would add a second pair of
     * brackets when words is null.
     */
    public String getWordSentence() {
        if (words != null) {
            // Resetting to empty first keeps words from earlier calls from piling up, since the
            // loop appends to the field.
            wordSentence = "";
            for (String word : words) {
                // TextUtils.isEmpty skips both null and empty entries, so words ["go", "", null,
                // "home"] give "go,home,".
                if(!TextUtils.isEmpty(word)){
                    wordSentence += word + ",";
                }
            }
            // Drops the trailing comma; an empty or all-blank list leaves wordSentence as "" and
            // the method returns "[]".
            if (!TextUtils.isEmpty(wordSentence)){
                wordSentence = wordSentence.substring(0, wordSentence.length()-1);
            }
        }
        // If words and wordSentence are both null, string concatenation yields "[null]".
        return "[" + wordSentence + "]";
    }

    public void setWordSentence(String wordSentence) {
        this.wordSentence = wordSentence;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public String getUser_answer_sentence() {
        return user_answer_sentence;
    }

    public void setUser_answer_sentence(String user_answer_sentence) {
        this.user_answer_sentence = user_answer_sentence;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public HAuthor getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(HAuthor author_info) {
        this.author_info = author_info;
    }

    public LocationNames getLocation_names() {
        return location_names;
    }

    public void setLocation_names(LocationNames location_names) {
        this.location_names = location_names;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setView_by(int view_by) {
        this.view_by = view_by;
    }

    public void setUser_answer_sound(String user_answer_sound) {
        this.user_answer_sound = user_answer_sound;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setUser_answer_sound_time(int user_answer_sound_time) {
        this.user_answer_sound_time = user_answer_sound_time;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setForm_show_type(String form_show_type) {
        this.form_show_type = form_show_type;
    }

    public void setPraise_by(int praise_by) {
        this.praise_by = praise_by;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public String getSentence() {
        return sentence;
    }

    public String getCode() {
        return code;
    }

    public int getView_by() {
        return view_by;
    }

    public String getUser_answer_sound() {
        return user_answer_sound;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public int getReply_count() {
        return reply_count;
    }

    public int getUser_answer_sound_time() {
        return user_answer_sound_time;
    }

    public String getNumber() {
        return number;
    }

    public String getForm_show_type() {
        return form_show_type;
    }

    public int getPraise_by() {
        return praise_by;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public String getId() {
        return id;
    }

    public int getView_count() {
        return view_count;
    }
}
