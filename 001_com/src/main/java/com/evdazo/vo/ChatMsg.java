/*
 * Holds one chat message as a serializable value: a uri, the message text, the sender's nickname
 * and a group-or-personal flag. The constructor sets all four fields, and the setters can change
 * each of them afterwards.
 */
package com.evdazo.vo;

import java.io.Serializable;

/**
 * 聊天消息
 * 
 */
public class ChatMsg implements Serializable{
	
	private String uri;
	
	private String message;
	
	/**
	 * 聊天人的昵称
	 */
	private String name;
	
	/**
	 * 群聊天还是个人聊天
	 */
	private boolean group;

	public ChatMsg(String uri, String message, String name, boolean group) {
		this.uri = uri;
		this.message = message;
		this.name = name;
		this.group = group;
	}

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public String getUri() {
		return uri;
	}

	public boolean isGroup() {
		return group;
	}

	public void setGroup(boolean group) {
		this.group = group;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}
	
	@Override
	public String toString(){
		// Joins the four fields with '|', so uri "a", message "hi", name "b" and group false give
		// "a|hi|b|false".
		return uri + "|" + message + "|" + name + "|" + group;
	}
	
}
