/*
 * Serializable feed comment with an id, author fields (user_id, nickname, photo, talkmate_id), a
 * text comment, an optional sound_url with sound_time, and reward state. Only has_reward and
 * reward_num have setters, so the reward state is the part that can be updated in place after
 * loading.
 */
package com.evredor.bean.feed;

import com.evredor.bean.ReplyComment;
import java.io.Serializable;

public class FeedComment implements Serializable {
    private String id;
    private String nickname;
    private String user_id;
    private boolean has_reward;
    private int reward_num;
    private String photo;
    private String talkmate_id;
    private String sound_url;
    private int sound_time;
    /**
     * Stored as an int; the class applies no unit or time zone to it.
     */
    private int created_time;
    private String comment;
    private boolean is_reply;
    private ReplyComment reply_comment;
    private boolean homework_reward;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isHas_reward() {
        return has_reward;
    }

    public void setHas_reward(boolean has_reward) {
        this.has_reward = has_reward;
    }

    public int getReward_num() {
        return reward_num;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public String getSound_url() {
        return sound_url;
    }

    public int getSound_time() {
        return sound_time;
    }

    public int getCreated_time() {
        return created_time;
    }

    public String getComment() {
        return comment;
    }

    public boolean is_reply() {
        return is_reply;
    }

    /**
     * Returns the ReplyComment held beside is_reply; it may be null when not supplied.
     */
    public ReplyComment getReply_comment() {
        return reply_comment;
    }

    /**
     * Sets the reward count directly; no check ties it to has_reward, so callers keep the two
     * consistent themselves.
     */
    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public boolean isHomework_reward() {
        return homework_reward;
    }
}
