/*
 * Gson model for one level of the language skill test, holding four lists of exercise types. The
 * JSON keys are camelCase while the fields use snake_case, so @SerializedName carries the mapping.
 * Each list starts empty, so a missing key gives an empty list instead of null.
 */
package com.evredor.Rest.Model.LanguageSkillTest;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Level {

    /**
     * The JSON key must stay speakToImg; renaming the field alone does not change what Gson reads.
     */
    @SerializedName("speakToImg")
    private List<SpeakToImg> speak_to_img = new ArrayList<>();

    @SerializedName("repeatSpeak")
    private List<RepeatSpeak> repeat_speak = new ArrayList<>();

    @SerializedName("sentenceToImg")
    private List<SentenceToImg> sentence_to_img = new ArrayList<>();

    @SerializedName("writeWords")
    private List<WriteWords> write_words = new ArrayList<>();

    public List<SpeakToImg> getSpeak_to_img() {
        return speak_to_img;
    }

    public void setSpeak_to_img(List<SpeakToImg> speak_to_img) {
        this.speak_to_img = speak_to_img;
    }

    public List<RepeatSpeak> getRepeat_speak() {
        return repeat_speak;
    }

    public void setRepeat_speak(List<RepeatSpeak> repeat_speak) {
        this.repeat_speak = repeat_speak;
    }

    public List<SentenceToImg> getSentence_to_img() {
        return sentence_to_img;
    }

    public void setSentence_to_img(List<SentenceToImg> sentence_to_img) {
        this.sentence_to_img = sentence_to_img;
    }

    public List<WriteWords> getWrite_words() {
        return write_words;
    }

    public void setWrite_words(List<WriteWords> write_words) {
        this.write_words = write_words;
    }
}
