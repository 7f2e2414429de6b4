/*
 * Plain data holder for one sentence and its recognized counterpart: the word lists, a score, a
 * state and the sound locations. Equality and hashing use formCode alone, so collections treat
 * results with the same formCode as one entry. cloneSelf makes a deep copy by writing the object
 * through Java serialization and reading it back.
 */
package com.evredor.ifly.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class IatResult implements IflyResult, Serializable {
    private int state;
    private String sentence;
    private String iatSentence;
    private String languge; // 大语种 (en,chinese )
    private String formCode;
    /**
     * Both sound fields start as "" rather than null, while the other String fields default to
     * null until set.
     */
    private String localSound = "";
    private String urlSound = "";

    /**
     * score and state both default to 0. For state, 0 equals IflyResult.STATE_ERROR until setState
     * is called.
     */
    private int score;
    /**
     * All three word lists stay null until their setters run, unlike IseResult's words_score,
     * which starts empty.
     */
    private List<String> srcWords; // 原始句子的Words
    private List<String> commonWords;
    private List<String> iatWords; // 语音识别结果

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getIatSentence() {
        return iatSentence;
    }

    public void setIatSentence(String iatSentence) {
        this.iatSentence = iatSentence;
    }

    public String getLanguge() {
        return languge;
    }

    public void setLanguge(String languge) {
        this.languge = languge;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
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

    public List<String> getSrcWords() {
        return srcWords;
    }

    public void setSrcWords(List<String> srcWords) {
        this.srcWords = srcWords;
    }

    public List<String> getCommonWords() {
        return commonWords;
    }

    public void setCommonWords(List<String> commonWords) {
        this.commonWords = commonWords;
    }

    public List<String> getIatWords() {
        return iatWords;
    }

    public void setIatWords(List<String> iatWords) {
        this.iatWords = iatWords;
    }

    /**
     * Only formCode is compared. Two results with different scores but the same formCode are
     * equal, and two results with null formCode are equal too, because Objects.equals(null, null)
     * is true.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(null == obj) {
            return false;
        }
        if(obj instanceof IatResult) {
            IatResult iatResult = (IatResult)obj;
            return Objects.equals(formCode, iatResult.getFormCode());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only formCode. A null formCode hashes to 31, since
        // Objects.hash wraps it in a one-element array.
        return Objects.hash(formCode);
    }

    /**
     * Deep copy through an in-memory serialization round trip. A null src writes and reads back
     * null, so it returns null without an exception. Any exception is printed and also leads to a
     * null return.
     */
    public static IatResult cloneSelf(IatResult src) {
        IatResult iatResult = null;
        // 写入字节流
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // The whole object graph must be serializable. If a List implementation held in a word
            // list field is not, NotSerializableException is caught here and the method returns
            // null.
            oos.writeObject(src);

            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            iatResult = (IatResult) ois.readObject();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return iatResult;
    }
}
