/*
 * Holds one share comment with its author details and a list_order position. It is Serializable,
 * and Comparable so that a list of these comments can be sorted by that position.
 */
package com.evredor.bean.feed;

import java.io.Serializable;

@SuppressWarnings("serial")
public class FeedShareComment implements Comparable<FeedShareComment>,Serializable{
	private String comment;//分享评论内容
	private int list_order;//顺序
   	private String photo;//头像
 	private String user_id;//用户id
 	private String nickname;//用户昵称
 	private FeedTopic topic_info;
 	private String talkmate_id;
	
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public int getList_order() {
		return list_order;
	}
	public void setList_order(int list_order) {
		this.list_order = list_order;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public FeedTopic getTopic_info() {
		return topic_info;
	}
	public void setTopic_info(FeedTopic topic_info) {
		this.topic_info = topic_info;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getTalkmate_id() {
		return talkmate_id;
	}

	public void setTalkmate_id(String talkmate_id) {
		this.talkmate_id = talkmate_id;
	}


	/**
	 * topic_info is printed through FeedTopic, which has no toString of its own, so it shows in
	 * the default class-and-hash form.
	 */
	@Override
	public String toString() {
		return "FeedShareComment{" +
				"comment='" + comment + '\'' +
				", list_order=" + list_order +
				", photo='" + photo + '\'' +
				", user_id='" + user_id + '\'' +
				", topic_info=" + topic_info +
				", nickname='" + nickname + '\'' +
				", talkmate_id='" + talkmate_id + '\'' +
				'}';
	}
	/**
	 * Orders ascending by list_order: this object at 2 against another at 5 gives -1, and 5
	 * against 2 gives 1. Equal orders return 0, so a stable sort such as Collections.sort keeps
	 * their incoming order. A null argument places this object first.
	 */
	@Override
	public int compareTo(FeedShareComment comment) {
		if(null==comment){
			return -1;
		}
		
		if(getList_order()> comment.getList_order()){
			return 1;
		}
		if(getList_order()< comment.getList_order()){
			return -1;
		}
		return 0;
	}
}
