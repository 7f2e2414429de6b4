/*
 * Represents one voice post in a group feed, read from JSON with Gson: the clip's address and
 * length, its text, praise and comment counters, the author, the addressee and a list of replies.
 * Fields with @SerializedName read that key, and the rest are matched by field name. Every
 * accessor just returns or replaces its field.
 */
package com.evredor.Rest.Model.group;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Following {
    /*"following_id": "BlackBerry"
            "sound_url": "BlackBerry"
            "created_time": ""
            "has_praised": 0"
    "praise_count": 0
    "comment": "",
            "sound_time": 0
    "comment_count": 0

    "author_info": {

    }
    "comment_lists": {],

    "to_user_info": {

    }*/

    @SerializedName("following_id")
    private String following_id;

    @SerializedName("sound_url")
    private String sound_url;

    /**
     * created_time and sound_time are held as ints, so their JSON values have to be numbers within
     * int range.
     */
    @SerializedName("created_time")
    private int created_time;

    @SerializedName("has_praised")
    private int has_praised;

    @SerializedName("praise_count")
    private int praise_count;

    @SerializedName("comment")
    private String comment;

    @SerializedName("sound_time")
    private int sound_time;

    /**
     * comment_count and comment_lists carry no annotation and are bound by their exact field
     * names.
     */
    private int comment_count;

    /**
     * author_info lands in hAuthor, whose accessors are named gethAuthor and sethAuthor; renaming
     * this field does not change the JSON key.
     */
    @SerializedName("author_info")
    private HAuthor hAuthor;

    /**
     * Has no initializer, so getComment_lists returns null until data or a setter supplies a list;
     * check for null before iterating.
     */
    private List<ReadingComment> comment_lists;

    /**
     * to_user_info maps to toUserInfo, a different type from the HAuthor used for the author.
     */
    @SerializedName("to_user_info")
    private ToUserInfo toUserInfo;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public List<ReadingComment> getComment_lists() {
        return comment_lists;
    }

    public void setComment_lists(List<ReadingComment> comment_lists) {
        this.comment_lists = comment_lists;
    }

    public ToUserInfo getToUserInfo() {
        return toUserInfo;
    }

    public void setToUserInfo(ToUserInfo toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public int getCreated_time() {
        return created_time;
    }

    public void setCreated_time(int created_time) {
        this.created_time = created_time;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getFollowing_id() {
        return following_id;
    }

    public void setFollowing_id(String following_id) {
        this.following_id = following_id;
    }

    public int getHas_praised() {
        return has_praised;
    }

    public void setHas_praised(int has_praised) {
        this.has_praised = has_praised;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public HAuthor gethAuthor() {
        return hAuthor;
    }

    public void sethAuthor(HAuthor hAuthor) {
        this.hAuthor = hAuthor;
    }
}
