/*
 * Holds the detail of one feed post: counters, author and topic objects, flags, text content,
 * image urls, sound and video urls, a share_pub_id, a homework_rewarded flag, share comments,
 * language infos and tag infos. It differs from CourseDetailBean by carrying media urls, and by
 * using a list named share_comment where that class has share_comments and recordSounds. Members
 * are plain getters and setters, except getLang_infos, which turns the LangInfo list into one
 * comma-joined string of names. share_comment, lang_infos and tag_infos start as empty lists;
 * image_urls and the object fields start null.
 */
package com.evredor.bean.feed;

import android.text.TextUtils;

import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailBean {

    private int comment_num;
    private long created_time;
    private boolean has_rewarded;
    private boolean has_followed;
    private String id;
    private boolean is_shared;
    private String nickname;
    private String photo;
    private int shared_num;
    private int sound_time;
    private String type_info;
    private String user_id;
    private int reward_num;
    private int view_num;
    private String content;
    private String talkmate_id;
    private FeedAuthorInfo author_info;
    /**
     * Starts as an empty list, so getShare_comment returns a list until a setter stores null.
     */
    private List<FeedShareComment> share_comment = new ArrayList<>();
    /**
     * Has no default, so getImage_urls returns null until it is set, and callers must check before
     * iterating or counting images.
     */
    private List<String> image_urls;
    private FeedTopic topic_info;
    private FeedInfoCode code;
    private String sound_url;
    private String share_pub_id;
    private String video_url;
    /**
     * Kept apart from has_rewarded; setting one never changes the other.
     */
    private boolean homework_rewarded;
    private List<LangInfo> lang_infos = new ArrayList<>();
    private List<TagInfo> tag_infos = new ArrayList<>();

    public FeedTopic getTopic_info() {
        return topic_info;
    }

    public void setTopic_info(FeedTopic topic_info) {
        this.topic_info = topic_info;
    }

    /**
     * Reads the same field as isIs_shared, so either form gives the same value.
     */
    public boolean is_shared() {
        return is_shared;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getShared_num() {
        return shared_num;
    }

    public void setShared_num(int shared_num) {
        this.shared_num = shared_num;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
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

    public boolean isIs_shared() {
        return is_shared;
    }

    public void setIs_shared(boolean is_shared) {
        this.is_shared = is_shared;
    }

    public String getShare_pub_id() {
        return share_pub_id;
    }

    public void setShare_pub_id(String share_pub_id) {
        this.share_pub_id = share_pub_id;
    }

    public void setCode(FeedInfoCode code) {
        this.code = code;
    }

    public FeedInfoCode getCode() {
        return code;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public int getSound_time() {
        return sound_time;
    }

    public void setSound_time(int sound_time) {
        this.sound_time = sound_time;
    }

    /**
     * Returns the stored list itself, so a caller adding comments changes this bean's list.
     */
    public List<FeedShareComment> getShare_comment() {
        return share_comment;
    }

    public void setShare_comment(List<FeedShareComment> share_comment) {
        this.share_comment = share_comment;
    }

    public FeedAuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(FeedAuthorInfo author_info) {
        this.author_info = author_info;
    }

    public boolean isHomework_rewarded() {
        return homework_rewarded;
    }

    public void setHomework_rewarded(boolean homework_rewarded) {
        this.homework_rewarded = homework_rewarded;
    }

    public String getTalkmate_id() {
        return talkmate_id;
    }

    public void setTalkmate_id(String talkmate_id) {
        this.talkmate_id = talkmate_id;
    }

    /**
     * Joins names the same way as in CourseDetailBean. With the names "en", null and "fr", the
     * builder goes "en," then "en,fr," and the method returns "en,fr". If every name is empty, the
     * builder stays empty and the method returns an empty string.
     */
    public String getLang_infos() {
        StringBuilder builder = new StringBuilder();
        if (CommonUtils.isListValid(lang_infos)) {
            for (LangInfo info : lang_infos) {
                // A null or zero-length name adds nothing, so the result has no empty slots or
                // doubled commas.
                builder.append(TextUtils.isEmpty(info.getName()) ? "" : info.getName() + ",");
            }
            // drop the trailing comma, if any name was appended
            if (builder.length() > 0) {
                // The last character here is always a comma, because each non-empty append ends
                // with one.
                builder.deleteCharAt(builder.length() - 1);
            }
            return builder.toString();
        }
        // Reached when CommonUtils.isListValid rejects the list; callers still get an empty
        // string, never null.
        return "";
    }

    public void setLang_infos(List<LangInfo> lang_infos) {
        // Stores the list as given. Passing null replaces the empty default, after which
        // getLang_infos relies on CommonUtils.isListValid to handle null.
        this.lang_infos = lang_infos;
    }

    public List<TagInfo> getTag_infos() {
        return tag_infos;
    }

    public void setTag_infos(List<TagInfo> tag_infos) {
        this.tag_infos = tag_infos;
    }
}
