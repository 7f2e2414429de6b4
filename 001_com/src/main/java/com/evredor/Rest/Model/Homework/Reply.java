/*
 * Holds one reply to a review, with an optional sound, its author and an optional recipient.
 * Identity depends on reply_id alone, so replies can be compared and deduplicated in hashed
 * collections.
 */
package com.evredor.Rest.Model.Homework;

import com.evredor.Rest.Model.User.AuthorInfo;

/**
 * 描述：点评回复体
 */
public class Reply
{
    private String sound = "";

    private int sound_time;

    private AuthorInfo author = new AuthorInfo();

    private String comment = "";

    private String created_at = "";

    private String reply_id = "";

    private int thanked;

    private int page_time;

    /**
     * Has no default, so it is null unless set, whereas author starts as an empty AuthorInfo.
     */
    private AuthorInfo to_user;

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public AuthorInfo getAuthor() {
        return author;
    }

    public void setAuthor(AuthorInfo author) {
        this.author = author;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getPage_time() {
        return page_time;
    }

    public void setPage_time(int page_time) {
        this.page_time = page_time;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public int getThanked() {
        return thanked;
    }

    public void setThanked(int thanked) {
        this.thanked = thanked;
    }

    public AuthorInfo getTo_user() {
        return to_user;
    }

    public void setTo_user(AuthorInfo to_user) {
        this.to_user = to_user;
    }

    /**
     * Two replies are equal when their reply_id strings match, whatever their other fields hold,
     * so a re-fetched copy with an edited comment still equals the old one. This object's reply_id
     * must be non-null or a NullPointerException follows, while a null id on the other object just
     * gives false.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        else if (obj instanceof  Reply)
        {
            Reply reply = (Reply)obj;
            return this.reply_id.equals(reply.reply_id);
        }

        return false;
    }

    /**
     * Uses only reply_id, matching equals, so equal replies share a hash. A null reply_id makes
     * this throw.
     */
    @Override
    public int hashCode()
    {
        return reply_id.hashCode();
    }
}
