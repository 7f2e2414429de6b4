/*
 * Gson model for one learning card, keyed by code and placed by order. It carries singular fields
 * (sentence, image, sound, answer) alongside list fields (sentences, images, sounds, options,
 * words), and most text fields have a *_phoneticize companion holding its romanized form. Every
 * field has an initializer: strings start empty, lists start as empty ArrayLists, and order starts
 * at -1. A card whose JSON omits a key therefore still returns non-null values from every getter,
 * and unset lists can be iterated directly.
 */
package com.evredor.Rest.Model.Learning;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Form {

    /**
     * -1 remains when the JSON has no order key, so a real position 0 can be told apart from a
     * missing one.
     */
    @SerializedName("order")
    private int order = -1; // 卡片排序

    @SerializedName("code")
    private String code = ""; // 卡片编号

    @SerializedName("form_show_type")
    private String form_show_type = ""; // 卡片类型

    @SerializedName("sentence")
    private String sentence = ""; // 句子

    @SerializedName("sentence_phoneticize")
    private String sentence_phoneticize = ""; // 句子转出的罗马音

    /**
     * Filled only from the JSON key sentence_show and kept separate from sentence; neither value
     * is derived from the other here.
     */
    @SerializedName("sentence_show")
    private String sentence_show = "";

    @SerializedName("sentence_phoneticize_show")
    private String sentence_phoneticize_show = "";

    @SerializedName("sentences")
    private ArrayList<String> sentences = new ArrayList<String>(); // 句子组

    /**
     * The JSON key is the plural "sentences_phoneticizes", unlike options_phoneticize and
     * words_phoneticize; the field must keep this exact key to be filled.
     */
    @SerializedName("sentences_phoneticizes")
    private ArrayList<String> sentences_phoneticizes = new ArrayList<String>(); // 句子转出的罗马音

    @SerializedName("image")
    private String image = ""; // 图片

    @SerializedName("images")
    private ArrayList<String> images = new ArrayList<String>(); // 图片组

    @SerializedName("sound")
    private String sound  = ""; // 音频

    @SerializedName("sounds")
    private ArrayList<String> sounds = new ArrayList<String>();//音频组

    @SerializedName("answer")
    private String answer = ""; //答案

    @SerializedName("answer_phoneticize")
    private String answer_phoneticize = ""; //答案转出的罗马音

    /**
     * Starts empty, so a card without options returns an empty list rather than null.
     */
    @SerializedName("options")
    private ArrayList<String> options  = new ArrayList<String>(); //补全句子块选项

    @SerializedName("options_phoneticize")
    private ArrayList<String> options_phoneticize = new ArrayList<String>(); //补全句子块选项转出的罗马音

    @SerializedName("words")
    private ArrayList<String> words = new ArrayList<String>();//单词块

    @SerializedName("words_phoneticize")
    private ArrayList<String> words_phoneticize = new ArrayList<String>();//单词块转出的罗马音


    public String getSentence_phoneticize() {
        return sentence_phoneticize;
    }

    public void setSentence_phoneticize(String sentence_phoneticize) {
        this.sentence_phoneticize = sentence_phoneticize;
    }

    public String getSentence_phoneticize_show() {
        return sentence_phoneticize_show;
    }

    public void setSentence_phoneticize_show(String sentence_phoneticize_show) {
        this.sentence_phoneticize_show = sentence_phoneticize_show;
    }

    public ArrayList<String> getSentences_phoneticizes() {
        return sentences_phoneticizes;
    }

    public void setSentences_phoneticizes(ArrayList<String> sentences_phoneticizes) {
        this.sentences_phoneticizes = sentences_phoneticizes;
    }

    public String getAnswer_phoneticize() {
        return answer_phoneticize;
    }

    public void setAnswer_phoneticize(String answer_phoneticize) {
        this.answer_phoneticize = answer_phoneticize;
    }

    public ArrayList<String> getOptions_phoneticize() {
        return options_phoneticize;
    }

    public void setOptions_phoneticize(ArrayList<String> options_phoneticize) {
        this.options_phoneticize = options_phoneticize;
    }

    public ArrayList<String> getWords_phoneticize() {
        return words_phoneticize;
    }

    public void setWords_phoneticize(ArrayList<String> words_phoneticize) {
        this.words_phoneticize = words_phoneticize;
    }

    public String getSentence_show() {
        return sentence_show;
    }

    public void setSentence_show(String sentence_show) {
        this.sentence_show = sentence_show;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<String> getSentences() {
        return sentences;
    }

    public void setSentences(ArrayList<String> sentences) {
        this.sentences = sentences;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public ArrayList<String> getSounds() {
        return sounds;
    }

    public void setSounds(ArrayList<String> sounds) {
        this.sounds = sounds;
    }

    /**
     * Returns -1 when the card's JSON carried no order.
     */
    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getForm_show_type() {
        return form_show_type;
    }

    public void setForm_show_type(String form_show_type) {
        this.form_show_type = form_show_type;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Returns the stored list itself; reordering or editing it changes the options held by this
     * form.
     */
    public ArrayList<String> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }

    /**
     * Returns the stored list itself; edits by the caller change this form's word blocks.
     */
    public ArrayList<String> getWords() {
        return words;
    }

    public void setWords(ArrayList<String> words) {
        this.words = words;
    }
}
