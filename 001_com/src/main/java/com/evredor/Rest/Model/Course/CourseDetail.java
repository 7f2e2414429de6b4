/*
 * Holds one course as the course API returns it: current fields, older-API fields and local
 * learning state, which Gson fills by field name, except shortDesc, which is read from "subTitle".
 * Multilingual fields are turned into the text for the current system language through
 * getSysLanged() when read. Cover and flag are lists from which the getters pick one entry.
 * compareTo sorts courses by purchase time, newest first.
 */
package com.evredor.Rest.Model.Course;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.Store.ScheduleInfo;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseDetail implements Comparable<CourseDetail> {
    private int buyNum;// 购买数
    private String code;// 课程代码
    private int courseType;// 课程类型
    private MultiLanguageModel desc;
    /**
     * getCover returns the first entry and getShowCover the last, so with one entry both give the
     * same string. A list that CommonUtils.isListValid rejects gives "".
     */
    private List<String> cover = new ArrayList<>();
    /**
     * getFlag reads the last entry. setFlag(String) replaces the list with a one-item list.
     */
    private List<String> flag = new ArrayList<>();//课程小图标
    private String lanCode = null;// 语言代码
    private long purchaseTime;// 购买日期
    private boolean rtl;// 阅读方向

    @SerializedName("subTitle")
    private MultiLanguageModel shortDesc;

    private MultiLanguageModel title;

    private String uuid;// 课程唯一标识


    public int getBuy_num() {
        return buyNum;
    }

    public void setBuy_num(int buy_num) {
        this.buyNum = buy_num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCourse_type() {
        return courseType;
    }

    public void setCourse_type(int course_type) {
        this.courseType = course_type;
    }

    /**
     * For cover ["a","b","c"] this returns "a", while getShowCover returns "c".
     */
    public String getCover() {
        if (CommonUtils.isListValid(cover)) {
            return cover.get(0);
        } else {
            return "";
        }
    }

    public String getShowCover() {
        if (CommonUtils.isListValid(cover)) {
            return cover.get(cover.size() - 1);
        } else {
            return "";
        }
    }

    public void setCover(List<String> args) {
        cover = args;
    }

    /**
     * Unlike getShortDesc and getName, this reads desc with no null check, so desc must be set
     * before it is called; the same holds for title in getTitle.
     */
    public String getDesc() {
        return desc.getSysLanged();
    }

    public void setDesc(MultiLanguageModel desc) {
        this.desc = desc;
    }

    public String getFlag(){
        if (CommonUtils.isListValid(flag)){
            return flag.get(flag.size() - 1);
        }else {
            return "";
        }
    }

    public void setFlag(List<String> args) {
        flag = args;
    }


    public String getLan_code() {
        return lanCode;
    }

    public void setLan_code(String lan_code) {
        this.lanCode = lan_code;
    }

    public long getPurchase_time() {
        return purchaseTime;
    }

    public void setPurchase_time(long purchase_time) {
        this.purchaseTime = purchase_time;
    }

    public boolean isRtl() {
        return rtl;
    }

    public void setRtl(boolean rtl) {
        this.rtl = rtl;
    }

    /**
     * shortDesc is optional and gives "" when the JSON had no "subTitle".
     */
    public String getShortDesc() {
        if (shortDesc != null) {
            return shortDesc.getSysLanged();
        }else{
            return "";
        }
    }

    public void setShortDesc(MultiLanguageModel short_desc) {
        this.shortDesc = short_desc;
    }

    public String getTitle() {
        return title.getSysLanged();
    }

    public void setTitle(MultiLanguageModel title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    // 旧版课程接口的字段
    private LanguageEntry name;
    /**
     * Several of these older-API fields have only a getter here, so they are set when the object
     * is filled by field, as Gson does.
     */
    private int chapter_num;
    private int level_num;
    private int card_num;
    private int money;
    private String money_type;
    private String learn_pattern;
    private String module_name;
    private int stickTime;
    private ScheduleInfo schedule_info;
    private UpdateInfoBean update_info;
    private AuthorInfoBean author_info;
    // 本地学习状态
    private String downloaded;
    /**
     * Local learning state is kept as plain strings, not numbers.
     */
    private String chapterLevel;
    private String progress;

    /** 课程名称（当前系统语言） */
    public String getName() {
        // A missing name gives "" instead of failing.
        return name == null ? "" : name.getSysLanged();
    }

    public void setName(LanguageEntry name) {
        this.name = name;
    }

    public int getChapter_num() {
        return chapter_num;
    }

    public void setChapter_num(int chapter_num) {
        this.chapter_num = chapter_num;
    }

    public int getLevel_num() {
        return level_num;
    }

    public int getCard_num() {
        return card_num;
    }

    public int getMoney() {
        return money;
    }

    public String getMoney_type() {
        return money_type;
    }

    public String getLearn_pattern() {
        return learn_pattern;
    }

    public void setLearn_pattern(String learn_pattern) {
        this.learn_pattern = learn_pattern;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    /** One icon, as a locally stored user course keeps its cover. */
    public void setFlag(String flag) {
        // A new list is made instead of clearing the old one, so a list handed in earlier through
        // setFlag(List) is left unchanged.
        this.flag = new ArrayList<>();
        this.flag.add(flag);
    }

    public int getStickTime() {
        return stickTime;
    }

    /** Seconds; callers pass them as int or as the long of currentTimeMillis() / 1000. */
    public void setStickTime(long stickTime) {
        // The narrowing cast keeps the low 32 bits, so a long above 2147483647 becomes a negative
        // int; seconds from currentTimeMillis() / 1000 are below that limit.
        this.stickTime = (int) stickTime;
    }

    public ScheduleInfo getSchedule_info() {
        return schedule_info;
    }

    public UpdateInfoBean getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(UpdateInfoBean update_info) {
        this.update_info = update_info;
    }

    public AuthorInfoBean getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfoBean author_info) {
        this.author_info = author_info;
    }

    public String getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(String downloaded) {
        this.downloaded = downloaded;
    }

    public String getChapterLevel() {
        return chapterLevel;
    }

    public void setChapterLevel(String chapterLevel) {
        this.chapterLevel = chapterLevel;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /** 更新信息：时间（秒）和内容 */
    public class UpdateInfoBean {
        /**
         * Seconds, as the comment above says, held in an int.
         */
        private int date;
        private String info;

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    /**
     * Like UpdateInfoBean, this is a non-static inner class, so creating one with new needs an
     * enclosing CourseDetail. user_id has a getter but no setter.
     */
    public class AuthorInfoBean {
        private String nickname;
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * The order is by purchase time, largest first: if this has 100 and another has 200, it
     * returns 1, so sorting puts 200 before 100. A null argument returns -1, so this course comes
     * before it.
     */
    @Override
    public int compareTo(CourseDetail another) {
        if (another == null) {
            return -1;
        }
        if (another.getPurchase_time() > getPurchase_time()) {
            return 1;
        } else if (another.getPurchase_time() == getPurchase_time()) {
            return 0;
        } else {
            return -1;
        }
    }
}
