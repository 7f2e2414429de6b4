/*
 * Holds one slide's result, made of a code, the chosen and default form numbers and an integer
 * correct value, and is Java-serializable.
 */
package com.evredor.bean;

import java.io.Serializable;

/**
 * 用于展示的UTSlide内容
 */
public class UtlccResultBean implements Serializable {
    private String code;
    /**
     * The int fields read 0 until set and code reads null, so a form number of 0 cannot be told
     * apart from one never set.
     */
    private int choose_form;
    private int default_form;
    private int correct;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDefault_form() {
        return default_form;
    }

    public void setDefault_form(int default_form) {
        this.default_form = default_form;
    }

    public int getChoose_form() {
        return choose_form;
    }

    public void setChoose_form(int choose_form) {
        this.choose_form = choose_form;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }
}
