/*
 * Data holder for one assessed sentence: its overall score and state, the user and form code,
 * per-word WordInfo entries kept as both a list and a map, and local and remote sound paths. Like
 * IatResult, it bases equality and hashing on the form code alone. It deep-copies itself through
 * Java serialization.
 */
package com.evredor.ifly.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class IseResult implements IflyResult, Serializable {

    private int state; // 状态 0 ：失败，1 ：成功
    private int score;
    private String sentence;
    private String user_id;
    private String form_code;
    /**
     * The list and the map start empty, so their getters return non-null values unless a setter is
     * given null.
     */
    private List<WordInfo> words_score = new ArrayList<>();
    private String localSound = ""; // 本地路径
    private String urlSound = ""; // 网络路径
    /**
     * Nothing here keeps the list and the map consistent, because each setter replaces its own
     * collection independently.
     */
    private HashMap<String, WordInfo> wordInfoMap = new HashMap<>();

    public List<WordInfo> getWords_score() {
        return words_score;
    }

    public void setWords_score(List<WordInfo> words_score) {
        this.words_score = words_score;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getForm_code() {
        return form_code;
    }

    public void setForm_code(String form_code) {
        this.form_code = form_code;
    }

    public String getLocalSound() {
        return localSound;
    }

    public void setLocalSound(String localSound) {
        this.localSound = localSound;
    }

    public String getUrlSound() {
        return urlSound;
    }

    public void setUrlSound(String urlSound) {
        this.urlSound = urlSound;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public HashMap<String, WordInfo> getWordInfoMap() {
        return wordInfoMap;
    }

    public void setWordInfoMap(HashMap<String, WordInfo> wordInfoMap) {
        this.wordInfoMap = wordInfoMap;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(null == obj) {
            return false;
        }
        if(obj instanceof IseResult) {
            IseResult iseResult = (IseResult)obj;
            // Only form_code is compared, so a null form_code on both sides counts as equal.
            return Objects.equals(form_code, iseResult.getForm_code());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(form_code);
    }

    /**
     * The copy works only if every WordInfo in the list and the map serializes; otherwise the
     * exception is printed and null is returned. Both collections go through one stream, so a
     * WordInfo held by both stays a single shared object in the copy.
     */
    public static IseResult cloneSelf(IseResult src) {
        IseResult iseResult = null;
        // 写入字节流
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(src);

            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            iseResult = (IseResult) ois.readObject();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return iseResult;
    }


}
