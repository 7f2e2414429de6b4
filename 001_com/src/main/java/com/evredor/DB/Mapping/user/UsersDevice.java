/*
 * Sugar ORM record of device-level data: the device ID, the language, the last user ID with its
 * email and password, and a download service value. Every string starts as "" instead of null. The
 * members only read or write fields, and values reach the table only through save().
 */
package com.evredor.DB.Mapping.user;

import com.orm.SugarRecord;

/**
 * 用户设备信息
 */
public class UsersDevice extends SugarRecord<UsersDevice> {

	/** 设备号 */
	private String device = "";
	/** 语言 */
	private String language = "";
	private String lastUserId = "";
	private String downloadservice = "";
	
	private String lastemail = "";
	private String lastpassword = "";
	public String getLastUserId() {
		return lastUserId;
	}
	public void setLastUserId(String lastUserId) {
		this.lastUserId = lastUserId;
	}
	public String getDownloadservice() {
		return downloadservice;
	}
	public void setDownloadservice(String downloadservice) {
		this.downloadservice = downloadservice;
	}
	public String getLastemail() {
		return lastemail;
	}
	public void setLastemail(String lastemail) {
		this.lastemail = lastemail;
	}
	public String getLastpassword() {
		return lastpassword;
	}
	public void setLastpassword(String lastpassword) {
		this.lastpassword = lastpassword;
	}
	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
