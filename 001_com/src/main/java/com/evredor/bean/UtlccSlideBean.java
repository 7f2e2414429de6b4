/*
 * Holds one slide, made of a code, a show-type string, article text and its list of UtlccFormsBean
 * forms, and is serializable along with those forms.
 */
package com.evredor.bean;

import java.io.Serializable;
import java.util.List;

public class UtlccSlideBean implements Serializable {
    private String code;
    private String slide_show_type;
    /**
     * Serializing this bean also serializes every form in the list, so both the list and
     * UtlccFormsBean must stay serializable.
     */
    private List<UtlccFormsBean> forms;
    private String article; //正文

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSlide_show_type() {
        return slide_show_type;
    }

    public void setSlide_show_type(String slide_show_type) {
        this.slide_show_type = slide_show_type;
    }

    public List<UtlccFormsBean> getForms() {
        return forms;
    }

    public void setForms(List<UtlccFormsBean> forms) {
        this.forms = forms;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }
}
