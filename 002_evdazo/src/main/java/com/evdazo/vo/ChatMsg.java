/*
 * Holds one chat message as a serializable value: a URI, the message text, a name and a group
 * flag, all set through the constructor and changeable through setters.
 */
package com.evdazo.vo;

import java.io.Serializable;

public class ChatMsg implements Serializable {

	private String uri;
	private String message;
	private String name;
	private boolean group;

	public ChatMsg(String uri, String message, String name, boolean group) {
		this.uri = uri;
		this.message = message;
		this.name = name;
		this.group = group;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isGroup() {
		return group;
	}

	public void setGroup(boolean group) {
		this.group = group;
	}

	/**
	 * Joins the four fields with a pipe in constructor order, so the text "hi" sent to a group
	 * gives uri|hi|name|true; a null field prints as null.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();

		buf.append(uri);
		buf.append("|");
		buf.append(message);
		buf.append("|");
		buf.append(name);
		buf.append("|");
		buf.append(group);
		return buf.toString();
	}

}
