package com.evredor.rongyun.message.module;

/**
 * The sender of a live chat room message, carried as the message extra in JSON.
 * role is "teacher" or "student"; coins is what the message cost.
 */
public class ChatRoomUserInfo {
    private String userName;
    private String photo;
    /**
     * role is a plain string, so compare it with the literal values.
     */
    private String role;
    /**
     * The primitives coins and member read 0 and false when never set, unlike the strings, which
     * stay null.
     */
    private int coins;
    private boolean member;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }
}
