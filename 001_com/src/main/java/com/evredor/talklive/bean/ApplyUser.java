/*
 * One user in an application list: identity, photo, follow and robot flags, and a position.
 * followState is the only writable field and has no getter here.
 */
package com.evredor.talklive.bean;

public class ApplyUser {
    private String photo;
    private String nickname;
    private String userId;
    private boolean followed;
    private boolean robot;
    private int position;
    private int followState;
    private String id;

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public boolean hasFollowed() {
        return followed;
    }

    public boolean isRobot() {
        return robot;
    }

    public int getPosition() {
        return position;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public String getId() {
        return id;
    }
}
