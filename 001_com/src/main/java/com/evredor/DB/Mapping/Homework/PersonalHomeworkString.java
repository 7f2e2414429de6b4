/*
 * These rows are what Homework.getWords and Correction.getWords return. A row belongs to a record
 * only when its userid equals that record's user and its motherid equals that record's own
 * homework or correction id.
 */
package com.evredor.DB.Mapping.Homework;

import com.orm.SugarRecord;

/**
 * 按用户及所属homework或correction的id存储的文字。
 */
public class PersonalHomeworkString extends SugarRecord<PersonalHomeworkString> {

	private String userid = "";
	private String motherid = "";// 原homework或者correction的id
	private String value = "";// 原homework或者correction的文字

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getMotherid() {
		return motherid;
	}

	public void setMotherid(String motherid) {
		this.motherid = motherid;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
