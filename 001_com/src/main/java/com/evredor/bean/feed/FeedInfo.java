/*
 * Holds one feed post as a mutable data object: author fields (user_id, nickname, photo,
 * talkmate_id), the post content with optional images, sound and video, counters, flags, and
 * nested topic, author, share-comment, language and tag objects. Almost every member is a plain
 * getter and setter pair that stores or returns the field reference unchanged. The exception is
 * getLang_infos, which does not return the stored list but flattens the language names into one
 * comma-separated string. The language list can therefore be written as a list but only read back
 * as text.
 */
package com.evredor.bean.feed;

import android.text.TextUtils;

import com.evredor.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape; adding, removing or retyping a field changes it, and data serialized under the old
 * shape will no longer deserialize.
 */
@SuppressWarnings("serial")
public class FeedInfo implements Serializable {
	private String user_id; // 用户id
	private String nickname;//用户昵称
	private String photo;//用户头像
	private String type_info;
	private String id;  // 动态id
	private String content; // 内容
	private long created_time;
	/**
	 * Starts as an empty list so a fresh object yields a non-null list; setImage_urls stores
	 * whatever reference it is given, null included, replacing this default.
	 */
	private List<String> image_urls = new ArrayList<>();
	private String sound_url;
	private int sound_time;
	private String video_url;
	
	/**
	 * Counters default to 0 and the boolean flags below default to false until a setter runs;
	 * nothing here keeps the counters non-negative.
	 */
	private int comment_num;
	private int shared_num;
	private int reward_num;
	private int view_num;
	private boolean has_rewarded;
	private boolean has_followed;
	private boolean is_shared;
	private String share_pub_id;
	
	private FeedInfoCode code;
	/**
	 * Like image_urls, share_comment, lang_infos and tag_infos start empty, and their setters keep
	 * the given reference without copying, so later edits to the caller's list show up here.
	 */
	private List<FeedShareComment> share_comment = new ArrayList<>();
	private FeedAuthorInfo author_info;
	private boolean homework_rewarded;
	private String talkmate_id;
	private FeedTopic topic_info;

	private boolean user_push_top; // 是否被推顶
	
	private List<LangInfo> lang_infos = new ArrayList<>(); // 语言信息
	private List<TagInfo> tag_infos = new ArrayList<>(); // 标签
	
	
	public FeedTopic getTopic_info() {
		return topic_info;
	}
	public void setTopic_info(FeedTopic topic_info) {
		this.topic_info = topic_info;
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
	public List<String> getImage_urls() {
		return image_urls;
	}
	public void setImage_urls(List<String> image_urls) {
		this.image_urls = image_urls;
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
	public boolean is_shared() {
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
	public FeedInfoCode getCode() {
		return code;
	}
	public void setCode(FeedInfoCode code) {
		this.code = code;
	}
	public int getSound_time() {
		return sound_time;
	}
	public void setSound_time(int sound_time) {
		this.sound_time = sound_time;
	}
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

	public boolean isUser_push_top() {
		return user_push_top;
	}

	public void setUser_push_top(boolean user_push_top) {
		this.user_push_top = user_push_top;
	}

	/**
	 * Builds the display string from lang_infos by appending each non-empty name with a trailing
	 * comma, then removing the last comma. For the names ["English", null, "French"] the builder
	 * holds "English," and then "English,French,", and the method returns "English,French". When
	 * CommonUtils.isListValid rejects the list, or every name is null or empty, the result is an
	 * empty string.
	 */
	public String getLang_infos() {
		StringBuilder names = new StringBuilder();
		if (CommonUtils.isListValid(lang_infos)) {
			for (LangInfo langInfo : lang_infos) {
				String name = langInfo.getName();
				// TextUtils.isEmpty treats null and "" alike, so both are skipped and never leave
				// a doubled comma.
				names.append(TextUtils.isEmpty(name) ? "" : name + ",");
			}
			// drop the trailing comma, if any name was appended
			if (names.length() > 0) {
				names.deleteCharAt(names.length() - 1);
			}
			return names.toString();
		}
		return "";
	}

	/**
	 * Takes a list even though the matching getter returns a String; no getter exposes the list
	 * itself.
	 */
	public void setLang_infos(List<LangInfo> lang_infos) {
		this.lang_infos = lang_infos;
	}

	public List<TagInfo> getTag_infos() {
		return tag_infos;
	}

	public void setTag_infos(List<TagInfo> tag_infos) {
		this.tag_infos = tag_infos;
	}
}
