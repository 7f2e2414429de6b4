/*
 * Sugar ORM record that stores a content string tagged with a card id, type, user course and user
 * id.
 */
package com.evredor.DB.Mapping;

import com.orm.SugarRecord;

/**
 * Only content can be read back from an instance. The other fields are written through setters,
 * reach the table when save() runs, and can be reached again only through find() on their columns.
 */
public class CacheRec extends SugarRecord<CacheRec> {

	private String content = "";
	private String cardid = "";
	private String type = "";
	private String usercourse = "";
	private String userid = "";

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUsercourse(String usercourse) {
		this.usercourse = usercourse;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
