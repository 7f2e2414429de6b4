/*
 * Plain holder for a user's relationship data: a message limit plus lists of user ids and note
 * entries, exposed through getters and setters with no validation or copying. Fields that are
 * never set stay 0 or null.
 */
package com.evredor.rongyun.model;

import java.util.List;

public class UserRelationData {

    /**
     * Defaults to 0 when the source data carries no value.
     */
    private int sendMsgLimit;

    private List<String> blackUids;

    private List<String> blackedUids;

    private List<String> followUids;

    private List<String> followedUids;

    private List<String> friendUids;

    /**
     * Exposed as getUserNotes/setUserNotes; the field name itself ends in the doubled s.
     */
    private List<UserNoteInfo> userNotess;

    public int getSendMsgLimit() {
        return sendMsgLimit;
    }

    public void setSendMsgLimit(int sendMsgLimit) {
        this.sendMsgLimit = sendMsgLimit;
    }

    public List<String> getBlackUids() {
        return blackUids;
    }

    public void setBlackUids(List<String> blackUids) {
        this.blackUids = blackUids;
    }

    public List<String> getBlackedUids() {
        return blackedUids;
    }

    public void setBlackedUids(List<String> blackedUids) {
        this.blackedUids = blackedUids;
    }

    public List<String> getFollowUids() {
        return followUids;
    }

    public void setFollowUids(List<String> followUids) {
        this.followUids = followUids;
    }

    public List<String> getFollowedUids() {
        return followedUids;
    }

    public void setFollowedUids(List<String> followedUids) {
        this.followedUids = followedUids;
    }

    public List<String> getFriendUids() {
        return friendUids;
    }

    public void setFriendUids(List<String> friendUids) {
        this.friendUids = friendUids;
    }

    public List<UserNoteInfo> getUserNotes() {
        return userNotess;
    }

    public void setUserNotes(List<UserNoteInfo> userNotess) {
        this.userNotess = userNotess;
    }
}
