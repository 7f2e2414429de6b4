/*
 * Read-only form entry: code, form_show_type, image, sentence and sound strings plus an int order.
 */
package com.evredor.bean.evaluation;

public class EvaluationForm {
    private String code;
    private String form_show_type;
    /**
     * Plain int defaulting to 0; the class itself never sorts by it.
     */
    private int order;
    private String image;
    private String sentence;
    private String sound;

    public String getCode() {
        return code;
    }

    public String getForm_show_type() {
        return form_show_type;
    }

    public int getOrder() {
        return order;
    }

    public String getImage() {
        return image;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSound() {
        return sound;
    }
}
