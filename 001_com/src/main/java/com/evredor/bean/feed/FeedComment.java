package com.evredor.bean.feed;

import com.evredor.bean.ReplyComment;
import java.io.Serializable;

public class FeedComment implements Serializable {
    private boolean has_reward;
    private int reward_num;
    private String id;
    private String sound_url;
    private boolean is_reply;
    private ReplyComment reply_comment;
    private String nickname;
    private String talkmate_id;
    private String user_id;
    private String comment;
    private int sound_time;
    private String photo;
    private int created_time;
    private boolean homework_reward;

    public void setHas_reward(boolean has_reward) {
        this.has_reward = has_reward;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public String getId() {
        return id;
    }

    public String getSound_url() {
        return sound_url;
    }

    public boolean is_reply() {
        return is_reply;
    }

    public ReplyComment getReply_comment() {
        return reply_comment;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getComment() {
        return comment;
    }

    public int getSound_time() {
        return sound_time;
    }

    public String getPhoto() {
        return photo;
    }

    public int getCreated_time() {
        return created_time;
    }

    public boolean isHas_reward() {
        return has_reward;
    }

    public boolean isHomework_reward() {
        return homework_reward;
    }
}
