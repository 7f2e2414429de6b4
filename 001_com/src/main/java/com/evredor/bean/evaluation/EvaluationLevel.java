/*
 * Holds a slide_type_code and a list of SlidesBean; each SlidesBean pairs a slide_code with a list
 * of EvaluationForm. Together they form a tree of level, slide and form, and
 * EvaluationWrapper.ContentInfoBean holds six such levels.
 */
package com.evredor.bean.evaluation;

import java.util.List;

/**
 * 评测Level
 */
public class EvaluationLevel {
    private String slide_type_code;

    private List<SlidesBean> slides;

    public String getSlide_type_code() {
        return slide_type_code;
    }

    public void setSlide_type_code(String slide_type_code) {
        this.slide_type_code = slide_type_code;
    }

    public List<SlidesBean> getSlides() {
        return slides;
    }

    public void setSlides(List<SlidesBean> slides) {
        this.slides = slides;
    }

    /**
     * Static nested, so it is built without an outer EvaluationLevel. Both of its fields start
     * null.
     */
    public static class SlidesBean {
        private String slide_code;

        private List<EvaluationForm> forms;

        public String getSlide_code() {
            return slide_code;
        }

        public void setSlide_code(String slide_code) {
            this.slide_code = slide_code;
        }

        public List<EvaluationForm> getForms() {
            return forms;
        }

        public void setForms(List<EvaluationForm> forms) {
            this.forms = forms;
        }

    }
}
