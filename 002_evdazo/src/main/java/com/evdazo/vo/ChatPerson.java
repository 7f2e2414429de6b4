/*
 * Holds a chat participant's display name, URI and participant ID; the fields are public, so
 * callers can read and write them directly as well as through the getters and setters.
 */
package com.evdazo.vo;

import java.io.Serializable;

/**
 * 
 * <read>ChatPerson</read> <br>
 * 
 * 聊天个人对象
 * 
 */
public class ChatPerson implements Serializable {

	/**
	 * displayName
	 */
	public String displayName;
	/**
	 * URI
	 */
	public String URI;
	/**
	 * participantID
	 */
	public String participantID;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getURI() {
		return URI;
	}

	public void setURI(String uRI) {
		this.URI = uRI;
	}

	public String getParticipantID() {
		return participantID;
	}

	public void setParticipantID(String participantID) {
		this.participantID = participantID;
	}


}
