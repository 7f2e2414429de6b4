/*
 * Holds one reply attached to a group post, with its ids, creation time, optional voice clip, text
 * message and the two users involved. Field names match the keys in the sample above one for one,
 * and the accessors do nothing beyond storing and returning fields.
 */
package com.evredor.Rest.Model.group;

public class ReadingComment {
    /*
    "id": 805,
            "following_id": "",
            "comment_id": "",
            "created_time": "0",
            "sound_url": "",
            "sound_time": "0",

    "user_info": {
        "user_id": 1,
                "nickname": "",
                "photo": ""
    },
    "to_user_info": {
        "user_id": 3,
                "nickname": "",
                "photo": "upload/2017/05/01/1493620269.jpg"
    },

    "message": "留言的内容"*/

    private String id;
    /**
     * The String and UserInfo fields lack initializers and stay null until set, so code showing a
     * reply must null-check user_info, to_user_info and message.
     */
    private String following_id;
    private String comment_id;
    /**
     * created_time and sound_time default to 0 when unset.
     */
    private int created_time;
    private String sound_url;
    private int sound_time;
    /**
     * Both parties use the same UserInfo type, holding the user id, nickname and photo the sample
     * lists.
     */
    private UserInfo user_info;//留言者
    private UserInfo to_user_info;//留言给谁
    private String message;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFollowing_id() {
        return following_id;
    }

    public void setFollowing_id(String following_id) {
        this.following_id = following_id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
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

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public UserInfo getTo_user_info() {
        return to_user_info;
    }

    public void setTo_user_info(UserInfo to_user_info) {
        this.to_user_info = to_user_info;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
