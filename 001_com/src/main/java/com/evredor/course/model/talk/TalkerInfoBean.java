package com.evredor.course.model.talk;

/**
 * A talker's nickname and photo.
 */
public class TalkerInfoBean {
    private String nickname;
    private String photo;

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }
}
