/*
 * Holds one chat participant in a serializable object: display name, participant ID and URI. The
 * fields are public, so callers can use them directly as well as through the getters and setters.
 */
package com.evdazo.vo;

import java.io.Serializable;

/**
 * 聊天对象
 * 
 */
public class ChatPerson implements Serializable{
	/**
	 * 聊天人显示名
	 */
	public String displayName;
	public String participantID;
	public String URI;
	
	public String getDisplayName() {
		return displayName;
	}
	public String getParticipantID() {
		return participantID;
	}
	public String getURI() {
		return URI;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setParticipantID(String participantID) {
		this.participantID = participantID;
	}
	public void setURI(String uRI) {
		URI = uRI;
	}
}
