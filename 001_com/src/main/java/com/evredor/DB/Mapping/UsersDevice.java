/*
 * Sugar ORM entity for device-level settings: a device value, a language, the last email and
 * password, the last user id and a download service value. Every field defaults to an empty
 * string, so a fresh instance never returns null from its getters until a setter stores one.
 */
package com.evredor.DB.Mapping;

import com.orm.SugarRecord;

/**
 * Only plain accessors are declared; rows are loaded and saved through the inherited SugarRecord
 * methods.
 */
public class UsersDevice extends SugarRecord<UsersDevice> {
    private String device = "";
    private String language = "";
    private String lastemail = "";
    private String lastpassword = "";
    private String lastUserId = "";
    private String downloadservice = "";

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
