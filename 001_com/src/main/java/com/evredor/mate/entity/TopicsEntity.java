/*
 * Plain holder for one topic: a key, a title and an English title, a type, a description, a
 * language code, cover and banner image addresses, and a published count. Every field has a getter
 * and a setter with no checks, so values pass through unchanged.
 */
package com.evredor.mate.entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances pass through Java serialization, for example as an
 * Intent extra. Every field is a String or an int, so all of them serialize without extra work.
 */
public class TopicsEntity implements Serializable {

    private String topic_key;
    private String topic_title;
    private String topic_title_en;
    private String topic_type;
    private String description;
    private String lan_code;
    private String cover_url;
    private String banner_img_url;
    /**
     * As a primitive, this reads 0 when never set, while the String fields read null.
     */
    private int pub_num;

    public String getTopic_key() {
        return topic_key;
    }

    public void setTopic_key(String topic_key) {
        this.topic_key = topic_key;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getTopic_title_en() {
        return topic_title_en;
    }

    public void setTopic_title_en(String topic_title_en) {
        this.topic_title_en = topic_title_en;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public String getBanner_img_url() {
        return banner_img_url;
    }

    public void setBanner_img_url(String banner_img_url) {
        this.banner_img_url = banner_img_url;
    }

    public int getPub_num() {
        return pub_num;
    }

    public void setPub_num(int pub_num) {
        this.pub_num = pub_num;
    }
}
