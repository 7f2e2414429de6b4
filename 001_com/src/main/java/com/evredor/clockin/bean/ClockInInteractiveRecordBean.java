/*
 * Holds a record's type, ISO code, icon URL and user info, and also serves as the response: data
 * is a list of this same class, next to the success flag. RecordUserInfo carries photo, nickname
 * and gender, all as strings.
 */
package com.evredor.clockin.bean;

import java.util.List;

public class ClockInInteractiveRecordBean {
    private String type;
    private List<ClockInInteractiveRecordBean> data;
    private RecordUserInfo userInfo;
    private String isoCode;
    private String icon_url;
    private boolean success;

    public String getType() {
        return type;
    }

    public List<ClockInInteractiveRecordBean> getData() {
        return data;
    }

    public RecordUserInfo getUserInfo() {
        return userInfo;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class RecordUserInfo {
        private String photo;
        private String nickname;
        private String gender;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGender() {
            return gender;
        }
    }
}
