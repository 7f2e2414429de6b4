/*
 * Holds a room's settings in a serializable object: a PIN flag and room URL as strings, plus an
 * online flag.
 */
package com.evdazo.vo;

import java.io.Serializable;

public class RoomMode implements Serializable {
	private String hasPIN;
	private String roomURL;
	/**
	 * Starts as true, so a new RoomMode counts as online until setOnLine(false) is called.
	 */
	private boolean onLine = true;
	
	public String getHasPIN() {
		return hasPIN;
	}
	public String getRoomURL() {
		return roomURL;
	}
	public boolean isOnLine() {
		return onLine;
	}
	public void setHasPIN(String hasPIN) {
		this.hasPIN = hasPIN;
	}
	public void setOnLine(boolean onLine) {
		this.onLine = onLine;
	}
	public void setRoomURL(String roomURL) {
		this.roomURL = roomURL;
	}

}
