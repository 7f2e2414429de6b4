/*
 * Holds one form of a slide exercise: sentence text in plain, display and phonetic variants, three
 * lettered choices with the correct option, image and sound references, option and word lists, and
 * two selection markers. It implements Serializable, so it and its nested ChooseOptionsBean travel
 * together through Java serialization.
 */
package com.evredor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class layout; adding, removing
 * or retyping fields makes previously serialized instances fail to deserialize.
 */
public class UtlccFormsBean implements Serializable {
    private int form;
    private String sentence;
    private String sentence_show;
    private String sentence_phoneticize;
    private ChooseOptionsBean choose_options;
    private String correct_option;
    private String image;
    private String sound;
    private String  form_show_type;
    /**
     * Declared as List, so serialization succeeds only when the stored list's runtime class is
     * itself serializable, as ArrayList is.
     */
    private List<String> form_option;
    private List<String> words;

    /**
     * isSelect and be_choosen are set independently; nothing here keeps them in step, so changing
     * one leaves the other as it was.
     */
    private boolean isSelect;

    private int be_choosen; //选中状态
    /**
     * Being static, this constant is not part of the serialized state; be_choosen reads 0 until
     * set, which differs from this value.
     */
    public static final int FLAG_BE_CHOOSEN = 1;

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public String getSentence_show() {
        return sentence_show;
    }

    public void setSentence_show(String sentence_show) {
        this.sentence_show = sentence_show;
    }

    public ChooseOptionsBean getChoose_options() {
        return choose_options;
    }

    public void setChoose_options(ChooseOptionsBean choose_options) {
        this.choose_options = choose_options;
    }

    public String getCorrect_option() {
        return correct_option;
    }

    public void setCorrect_option(String correct_option) {
        this.correct_option = correct_option;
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

    public int getBe_choosen() {
        return be_choosen;
    }

    public void setBe_choosen(int be_choosen) {
        this.be_choosen = be_choosen;
    }

    public List<String> getForm_option() {
        return form_option;
    }

    public void setForm_option(List<String> form_option) {
        this.form_option = form_option;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public String getForm_show_type() {
        return form_show_type;
    }

    public void setForm_show_type(String form_show_type) {
        this.form_show_type = form_show_type;
    }

    public String getSentence_phoneticize() {
        return sentence_phoneticize;
    }

    public void setSentence_phoneticize(String sentence_phoneticize) {
        this.sentence_phoneticize = sentence_phoneticize;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Must stay Serializable because the outer bean holds an instance, and serializing the outer
     * object would otherwise throw NotSerializableException; each choice starts as an empty
     * string.
     */
    public static class ChooseOptionsBean implements Serializable {
        private String A = "";
        private String B = "";
        private String C = "";

        public String getA() {
            return A;
        }

        public void setA(String a) {
            this.A = a;
        }

        public String getB() {
            return B;
        }

        public void setB(String b) {
            this.B = b;
        }

        public String getC() {
            return C;
        }

        public void setC(String c) {
            this.C = c;
        }
    }
}
