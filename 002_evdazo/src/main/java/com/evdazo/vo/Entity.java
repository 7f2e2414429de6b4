/*
 * Carries the data of one entity: its IDs, display name, contact flag, type, room and member
 * status, and a nested RoomMode. Every getter returns its field as stored except getMemberStatus,
 * which maps the raw value to one of three labels.
 */
package com.evdazo.vo;

import java.io.Serializable;

/**
 * 
 * Entity
 *  数据封装类
 *
 */
public class Entity implements Serializable {

	/**
	 * 实体id
	 */
	private String entityID;
	
	/**
	 * 所有者ID
	 */
	private String ownerID;
	
	/**
	 * 显示名称
	 */
	private String displayName;
	
	/**
	 * 是否在我的联系人中
	 */
	private String isInMyContacts;
	
	/**
	 * 实体类型
	 */
	private String entityType;
	/**
	 * 房间状态
	 */
	private String roomStatus;
	

	/**
	 * 会员状态
	 */
	private String memberStatus;
	/**
	 * 房间模式
	 */
	private RoomMode roomMode;
	

	public String getEntityID() {
		return entityID;
	}

	public void setEntityID(String entityID) {
		this.entityID = entityID;
	}

	public String getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getIsInMyContacts() {
		return isInMyContacts;
	}

	public void setIsInMyContacts(String isInMyContacts) {
		this.isInMyContacts = isInMyContacts;
	}

	/**
	 * Returns the stored RoomMode object itself, so changes made through its setters are seen by
	 * this entity.
	 */
	public RoomMode getRoomMode() {
		return roomMode;
	}

	public void setRoomMode(RoomMode roomMode) {
		this.roomMode = roomMode;
	}

	public String getRoomStatus() {
		return roomStatus;
	}

	public void setRoomStatus(String roomStatus) {
		this.roomStatus = roomStatus;
	}

	public String getMemberStatus() {
		// Only the exact, case-sensitive strings Offline and Online pass through; any other value,
		// including null or online in lower case, is reported as Busy, so this getter never
		// returns null even when the field is unset.
		if ("Offline".equals(memberStatus)) {
			return "Offline";
		} else if ("Online".equals(memberStatus)) {
			return "Online";
		} else {
			return "Busy";
		}
	}

	public void setMemberStatus(String memberStatus) {
		this.memberStatus = memberStatus;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}
}
