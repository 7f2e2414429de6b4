/*
 * Describes a serializable entity, either a contact or a group room. It holds string attributes
 * (type, name, contact flag, ID, owner, room status), a RoomMode for room settings and a member
 * status. The getter for member status reduces any stored value to one of three states.
 */
package com.evdazo.vo;

import java.io.Serializable;

/**
 * 实体
 * 
 */
public class Entity implements Serializable{
	
	private String entityType;
	private String displayName;
	private String isInMyContacts;
	private String entityID;
	/**
	 * 群的发起人ID
	 */
	private String ownerID;
	/**
	 * 群的状态
	 */
	private String roomStatus;
	/**
	 * Stays null until setRoomMode is called, so callers must check for null before reading room
	 * settings.
	 */
	private RoomMode roomMode;
	/**
	 * 成员状态  
	 */
	private String memberStatus;
	
	public String getDisplayName() {
		return displayName;
	}
	public String getEntityID() {
		return entityID;
	}
	public String getEntityType() {
		return entityType;
	}
	public String getIsInMyContacts() {
		return isInMyContacts;
	}
	/**
	 * 除Offline和Online外的状态一律视为Busy
	 */
	public String getMemberStatus() {
		// The literals are the receivers, so a null status is handled and gives "Busy". Matching
		// is case-sensitive, so "online" or "Away" also give "Busy". The setter still stores the
		// raw value.
		return "Offline".equals(memberStatus) ? "Offline" : "Online".equals(memberStatus) ? "Online" : "Busy";
	}
	public String getOwnerID() {
		return ownerID;
	}
	public RoomMode getRoomMode() {
		return roomMode;
	}
	public String getRoomStatus() {
		return roomStatus;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}
	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
	public void setIsInMyContacts(String isInMyContacts) {
		this.isInMyContacts = isInMyContacts;
	}
	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}
	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}
	public void setRoomMode(RoomMode roomMode) {
		this.roomMode = roomMode;
	}
	public void setRoomStatus(String roomStatus) {
		this.roomStatus = roomStatus;
	}
}
