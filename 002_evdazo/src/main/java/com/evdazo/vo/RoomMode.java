/*
 * Holds a room's PIN flag, kept as a string, and its URL, plus an online flag that starts true for
 * each new instance until setOnLine changes it.
 */
package com.evdazo.vo;

import java.io.Serializable;

/**
 * 
 * 文件RoomMode.java房间模式对象封装类
 * 
 */
public class RoomMode implements Serializable {

	/**
	 * 是否有PIN
	 */
	private String hasPIN;
	/**
	 * 房间URL
	 */
	private String roomURL;
	/**
	 * 是否在线
	 */
	private boolean onLine = true;

	
	public String getHasPIN() {
		return hasPIN;
	}

	public void setHasPIN(String hasPIN) {
		this.hasPIN = hasPIN;
	}

	public String getRoomURL() {
		return roomURL;
	}

	public void setRoomURL(String roomURL) {
		this.roomURL = roomURL;
	}

	public boolean isOnLine() {
		return onLine;
	}

	public void setOnLine(boolean onLine) {
		this.onLine = onLine;
	}

}
