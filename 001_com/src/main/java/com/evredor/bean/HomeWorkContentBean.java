/*
 * Carries one homework item's text, image, sound and comment data through plain getters and
 * setters.
 */
package com.evredor.bean;

public class HomeWorkContentBean {

    /**
     * No field here has an initializer, so strings read null, ints 0 and has_done false until set.
     * Callers must check the strings for null, unlike the beans in this package that default to
     * "".
     */
    private int comment_num;
    private String dynamic_id;
    private String form_id;
    private String form_show_type;
    private boolean has_done;
    private String img_url;
    private String sentence;
    /**
     * Kept as an int beside sound_url; nothing here checks that the two agree or that the time is
     * positive.
     */
    private int sound_time;
    private String sound_url;

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getDynamic_id() {
        return dynamic_id;
    }

    public void setDynamic_id(String dynamic_id) {
        this.dynamic_id = dynamic_id;
    }

    public String getForm_id() {
        return form_id;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public String getForm_show_type() {
        return form_show_type;
    }

    public void setForm_show_type(String form_show_type) {
        this.form_show_type = form_show_type;
    }

    /**
     * The boolean getter puts the is prefix before the full field name, giving isHas_done.
     */
    public boolean isHas_done() {
        return has_done;
    }

    public void setHas_done(boolean has_done) {
        this.has_done = has_done;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }
}
