/*
 * Models one card: its text, cover, sound, video and image-with-sound data, its counts, an
 * ownership flag and the comments attached to it. Every String field starts as "" and both lists
 * start empty, so getters return non-null values unless a setter stored null. The only logic
 * rounds the stored sound length to whole seconds and copies a subset of the fields into a new
 * PlayListBean for audio playback. The other members are plain getters and setters.
 */
package com.evredor.Rest.Model.Developer;

import com.evredor.bean.PlayListBean;
import com.evredor.radio.model.ImageSound;

import java.util.ArrayList;
import java.util.List;

public class CardsInfoBean {

    /**
     * {
     * comment_count, // 卡片评论数
     * course_code, // 卡片所属课程
     * cover_url, // 卡片封面url
     * created_on, // 卡片发布时间
     * description，//描述
     * owned，// 卡片已购买: 1(已购买)，0(未购买)
     * play_count, // 卡片播放数量
     * sound_time，// 卡片朗读语音时长
     * sound_url，// 卡片朗读语音
     * success， // true
     * title，// 卡片单词
     * type，// 卡片类型
     * user_id // 卡片发布者id
     * }
     **/

    private String card_id = "";
    private String course_code = "";
    private String cover_url = "";
    private int comment_count;
    private long created_on; //上传时间
    private String description = "";
    private int owned; //0未购买,1已购买
    private int play_count;
    /**
     * Stored as a float but read back only in rounded form, through getSound_time, since no getter
     * returns the raw value.
     */
    private float sound_time; //声音时长 seconds
    private String sound_url = ""; //声音地址
    private boolean success;
    private String title = "";
    private String type = "";
    private String user_id = ""; //上传者id

    /**
     * 类型 0是打卡，1是动态
     * {
     * <p>
     * show_type, // 卡片类型: 0（打卡）或者1（动态）
     * web_url， // web链接地址(本地与网络视频打卡)
     * card_id, // 卡片id
     * comment_count, // 卡片评论数量
     * course_code, // 卡片所属课程
     * cover_url, // 卡片封面url
     * created_on, // 卡片发布时间
     * description，//描述
     * owned，// 卡片已购买: 1(已购买)，0(未购买)
     * play_count, // 卡片播放数量
     * sound_time，// 卡片朗读语音时长
     * sound_url，// 卡片朗读语音
     * title， // 卡片朗读单元
     * type， // 卡片类型
     * user_id // 用户id
     * }
     */

    private String show_type = "";  //0是marker打卡,1是评论
    private String web_url = ""; //http
    private List<CardCommentsBean> comments = new ArrayList<>();
    /**
     * Declared as ArrayList rather than List, so the setter needs an ArrayList. The getter returns
     * this same list object, so changes a caller makes show up in the card.
     */
    private ArrayList<ImageSound> sound_image = new ArrayList<>();//软文图文数据
    private String video_url = ""; //视频地址
    private int video_time = 0; //视频时长

    // 课程类型： 1（学次元中文课程）、2（哟哟日语卡片）、3（易懂字真人发音卡片课程）、4（易懂字动画发音卡片课程）
    private int coursetType;

    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public long getCreated_on() {
        return created_on;
    }

    public void setCreated_on(long created_on) {
        this.created_on = created_on;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOwned() {
        return owned;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    /**
     * 四舍五入
     */
    public int getSound_time() {
        // Rounds half up by adding 0.5 and letting the int cast truncate toward zero: 2.5 becomes
        // 3.0 and then 3, and 2.4 becomes 2.9 and then 2. A negative value such as -0.7 gives
        // -0.2, which truncates to 0.
        return (int) (sound_time + 0.5);
    }

    public void setSound_time(float sound_time) {
        this.sound_time = sound_time;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<CardCommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CardCommentsBean> comments) {
        this.comments = comments;
    }

    public ArrayList<ImageSound> getSound_image() {
        return sound_image;
    }

    public void setSound_image(ArrayList<ImageSound> sound_image) {
        this.sound_image = sound_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getVideo_time() {
        return video_time;
    }

    public void setVideo_time(int video_time) {
        this.video_time = video_time;
    }

    public int getCoursetType() {
        return coursetType;
    }

    public void setCoursetType(int coursetType) {
        this.coursetType = coursetType;
    }

    /**
     * 构建音频播放需要的PlayListBean
     *
     * @param coursetType
     */
    public PlayListBean constructPlayListBean(int coursetType) {
        // Delegates with this card's own course_code. The coursetType argument, not the
        // coursetType field, becomes the page type.
        return constructPlayListBean(coursetType, course_code);
    }

    /**
     * 构建音频播放需要的PlayListBean
     *
     * @param coursetType
     * @param courseCode  特殊情况使用
     */
    public PlayListBean constructPlayListBean(int coursetType, String courseCode) {

        // Builds a fresh PlayListBean on every call from the card id, title, user id, sound url
        // and the rounded time from getSound_time, so 3.6 seconds arrives as 4. Cover,
        // description, video and comments are not copied.
        PlayListBean cardsInfo = new PlayListBean();
        cardsInfo.setPageType(coursetType);
        cardsInfo.setCardId(card_id);
        cardsInfo.setCardName(title);
        // Uses the argument, which can differ from course_code when this overload is called
        // directly. The value, null included, is handed to the setter as is.
        cardsInfo.setCourseCode(courseCode);
        cardsInfo.setSoundTime(getSound_time());
        cardsInfo.setUserId(user_id);
        cardsInfo.setSoundUrl(sound_url);

        return cardsInfo;
    }

    private long last_updated_time; //最后更新时间（秒）

    /**
     * Read-only in this class because there is no setter, so the value is 0 unless the field is
     * filled some other way than through a method here.
     */
    public long getLast_updated_time() {
        return last_updated_time;
    }
}
