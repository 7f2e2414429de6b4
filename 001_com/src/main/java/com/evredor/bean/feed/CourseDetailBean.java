/*
 * Holds one course post: counters for comments, shares, views and rewards, author and topic
 * objects, flags, a description in content, a list of sound records, share comments, language
 * infos and tag infos. Most members are plain getters and setters. getLang_infos is the exception,
 * because it turns the LangInfo list into one comma-joined string of names. share_comments,
 * lang_infos and tag_infos start as empty ArrayLists, while recordSounds and the object fields
 * start null, so callers must null-check those before use.
 */
package com.evredor.bean.feed;

import android.text.TextUtils;

import com.evredor.bean.SoundRecordsBean;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailBean {

    private int comment_num;
    private long created_time;
    private boolean has_rewarded;
    private boolean has_followed;
    private String id;
    private boolean is_shared;
    private String nickname;
    private String photo;
    private int sound_time;
    private int shared_num;
    private String type_info;
    private String user_id;
    private int view_num;
    private String content;//课程说明
    /**
     * Starts as an empty list, so getShare_comments returns a list unless setShare_comments is
     * given null.
     */
    private List<FeedShareComment> share_comments = new ArrayList<>();
    private FeedAuthorInfo author_info;
    private String talkmate_id;
    private int reward_num;
    private FeedTopic topic_info;
    private FeedInfoCode code;
    /**
     * Has no default list, so getRecordSounds returns null until setRecordSounds is called.
     */
    private List<SoundRecordsBean.SoundRecord> recordSounds;//音频列表
    /**
     * Starts as an empty list; getLang_infos reads it only through CommonUtils.isListValid, and
     * returns an empty string when that check fails.
     */
    private List<LangInfo> lang_infos = new ArrayList<>();
    private List<TagInfo> tag_infos = new ArrayList<>();

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public boolean isHas_rewarded() {
        return has_rewarded;
    }

    public void setHas_rewarded(boolean has_rewarded) {
        this.has_rewarded = has_rewarded;
    }

    public boolean isHas_followed() {
        return has_followed;
    }

    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean is_shared() {
        return is_shared;
    }

    public void setIs_shared(boolean is_shared) {
        this.is_shared = is_shared;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getShared_num() {
        return shared_num;
    }

    public void setShared_num(int shared_num) {
        this.shared_num = shared_num;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public List<SoundRecordsBean.SoundRecord> getRecordSounds() {
        return recordSounds;
    }

    public void setRecordSounds(List<SoundRecordsBean.SoundRecord> recordSounds) {
        this.recordSounds = recordSounds;
    }

    public FeedTopic getTopic_info() {
        return topic_info;
    }

    public void setTopic_info(FeedTopic topic_info) {
        this.topic_info = topic_info;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<FeedShareComment> getShare_comments() {
        return share_comments;
    }

    public void setShare_comments(List<FeedShareComment> share_comments) {
        this.share_comments = share_comments;
    }

    public FeedAuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(FeedAuthorInfo author_info) {
        this.author_info = author_info;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public void setTalkmate_id(String talkmate_id) {
        this.talkmate_id = talkmate_id;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public FeedInfoCode getCode() {
        return code;
    }

    public void setCode(FeedInfoCode code) {
        this.code = code;
    }

    /**
     * Builds a string, not a list: each LangInfo with a non-empty name adds the name plus a comma,
     * and the last comma is then dropped. For the names "A", an empty one and "B", the builder
     * holds "A,B," and the method returns "A,B".
     */
    public String getLang_infos() {
        StringBuilder builder = new StringBuilder();
        if (CommonUtils.isListValid(lang_infos)) {
            for (LangInfo info : lang_infos) {
                // A name that TextUtils.isEmpty treats as empty (null or zero length) adds nothing
                // at all, so the result has no empty slots or doubled commas.
                builder.append(TextUtils.isEmpty(info.getName())?"":info.getName()+",");
            }
            // drop the trailing comma, if any name was appended
            if (builder.length() > 0) {
                // The last character here is always a comma, because every append that adds text
                // ends with one.
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }
        // Reached when CommonUtils.isListValid rejects the list, so callers get an empty string
        // and never null.
        return "";
    }

    public void setLang_infos(List<LangInfo> lang_infos) {
        // Stores the list as given. A null list replaces the empty default, and getLang_infos then
        // depends on how CommonUtils.isListValid treats null.
        this.lang_infos = lang_infos;
    }

    public List<TagInfo> getTag_infos() {
        return tag_infos;
    }

    public void setTag_infos(List<TagInfo> tag_infos) {
        this.tag_infos = tag_infos;
    }
}
