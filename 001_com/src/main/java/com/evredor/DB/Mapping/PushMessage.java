/*
 * Sugar ORM record holding a num counter and a readingId for a push message, along with group id,
 * type and user id.
 */
package com.evredor.DB.Mapping;

import com.orm.SugarRecord;

public class PushMessage extends SugarRecord<PushMessage> {

	/**
	 * num defaults to 0 on a new record. groupId, type and userid are setter-only and are read
	 * back through find() filters.
	 */
	private int num;
	private String readingId = "";
	private String groupId = "";
	private String type = "";
	private String userid = "";

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getReadingId() {
		return readingId;
	}

	public void setReadingId(String readingId) {
		this.readingId = readingId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
