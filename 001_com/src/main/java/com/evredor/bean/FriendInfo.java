/*
 * Carries one talkmate_id string, readable only through its getter.
 */
package com.evredor.bean;

public class FriendInfo {
    private String talkmate_id;

    public String getTalkmate_id() {
        return talkmate_id;
    }
}
