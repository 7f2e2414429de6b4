/*
 * Describes one topic with a key, title, description, image URLs, a publish count and further
 * string attributes, all as plain getter and setter pairs. It is Serializable without a declared
 * serialVersionUID, so any change to its fields also changes the identifier derived for FeedInfo
 * and FeedShareComment, which hold it.
 */
package com.evredor.bean.feed;

import java.io.Serializable;

/**
 * 用户话题
 */
public class FeedTopic implements Serializable {

	private String topic_key;// 话题 id
	private String topic_title;// 话题名称
	private String description;// 话题描述
	private String cover_url;// 封面url
	private int pub_num;// 发布个数
	private String banner_img_url;
	private String other_info;
	private String topic_type;
	private String lan_code;

	/**
	 * Leaves every field null, or 0 for pub_num, so a caller must fill them through the setters.
	 */
	public FeedTopic() {

	}
	/**
	 * Sets only the key and title; the other strings stay null and pub_num stays 0 until set.
	 */
	public FeedTopic(String topic_key, String topic_title) {
		this.topic_key = topic_key;
		this.topic_title = topic_title;
	}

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCover_url() {
		return cover_url;
	}

	public void setCover_url(String cover_url) {
		this.cover_url = cover_url;
	}

	public int getPub_num() {
		return pub_num;
	}

	public void setPub_num(int pub_num) {
		this.pub_num = pub_num;
	}

	public String getBanner_img_url() {
		return banner_img_url;
	}

	public void setBanner_img_url(String banner_img_url) {
		this.banner_img_url = banner_img_url;
	}

	public String getOther_info() {
		return other_info;
	}

	public void setOther_info(String other_info) {
		this.other_info = other_info;
	}

	public String getTopic_type() {
		return topic_type;
	}

	public void setTopic_type(String topic_type) {
		this.topic_type = topic_type;
	}

	public String getLan_code() {
		return lan_code;
	}

	public void setLan_code(String lan_code) {
		this.lan_code = lan_code;
	}
}
