/*
 * Holds the result of finishing a study part: a success flag, a PartResult with the day's
 * statistics and share settings, a flag for today's plan, the plan's core courses and ticket
 * details. PartResult points on to a RecordCourse that describes a partner's recorded course, and
 * TicketInfo carries a has_ticket integer flag and a ticket ID. The nested types are plain holders
 * with getters and setters and no logic of their own, so any rules about their values live in the
 * code that reads them.
 */
package com.evredor.bean;

import com.google.gson.annotations.SerializedName;
import com.evredor.studyPlan.model.PlanCoreCourseInfo;

import java.util.List;

public class StudyPartResultBean {

    /**
     * info, studyPlanInfo and ticketInfo have no default and stay null until set, while the
     * primitive fields read false or 0.0.
     */
    private PartResult info;
    private boolean success;
    private double overstemp;
    // 今日任务已完成标志
    private boolean plan_day_finished;
    // 该等级的学习计划
    @SerializedName("plan_core_courses")
    private List<PlanCoreCourseInfo> studyPlanInfo;
    /**
     * Gson reads the key ticket_info into this camel-case field, and the annotation above maps
     * plan_core_courses onto studyPlanInfo; the Java names can change freely, but editing the
     * annotation strings breaks parsing of those keys.
     */
    @SerializedName("ticket_info")
    private TicketInfo ticketInfo;

    public TicketInfo getTicketInfo() {
        return ticketInfo;
    }

    public void setTicketInfo(TicketInfo ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    public List<PlanCoreCourseInfo> getStudyPlanInfo() {
        return studyPlanInfo;
    }

    public void setStudyPlanInfo(List<PlanCoreCourseInfo> studyPlanInfo) {
        this.studyPlanInfo = studyPlanInfo;
    }

    public boolean isPlan_day_finished() {
        return plan_day_finished;
    }

    public void setPlan_day_finished(boolean plan_day_finished) {
        this.plan_day_finished = plan_day_finished;
    }

    public double getOverstemp() {
        return overstemp;
    }

    public void setOverstemp(double overstemp) {
        this.overstemp = overstemp;
    }

    public PartResult getInfo() {
        return info;
    }

    public void setInfo(PartResult info) {
        this.info = info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The statistics with no initializer start at 0, the two lesson counts start at 0 explicitly,
     * and the share fields start at a fixed hex colour string and an empty image URL.
     */
    public static class PartResult {

        private float correct_rate;
        private int learn_days;
        private int stars;
        private int learn_time;
        private int correct_hits;
        private int coins;
        private int learn_lesson_num = 0; //当日学习总Level数
        private int share_learn_lesson_num = 0; //当日分享学习总Level数
        /**
         * Holds a "#RRGGBB" colour string; because Gson keeps field initializers when a key is
         * absent, a share image still gets this colour when the response omits one.
         */
        private String share_bg_img_color = "#FFA925"; //分享图片背景颜色
        private String share_bg_img = ""; //分享图片的URL
        /**
         * Null until set.
         */
        private RecordCourse record_course;

        public float getCorrect_rate() {
            return correct_rate;
        }

        public void setCorrect_rate(float correct_rate) {
            this.correct_rate = correct_rate;
        }

        public int getStars() {
            return stars;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public int getLearn_time() {
            return learn_time;
        }

        public void setLearn_time(int learn_time) {
            this.learn_time = learn_time;
        }

        public int getCorrect_hits() {
            return correct_hits;
        }

        public void setCorrect_hits(int correct_hits) {
            this.correct_hits = correct_hits;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public RecordCourse getRecord_course() {
            return record_course;
        }

        public void setRecord_course(RecordCourse record_course) {
            this.record_course = record_course;
        }

        public int getLearn_days() {
            return learn_days;
        }

        public void setLearn_days(int learn_days) {
            this.learn_days = learn_days;
        }

        public String getShare_bg_img() {
            return share_bg_img;
        }

        public void setShare_bg_img(String share_bg_img) {
            this.share_bg_img = share_bg_img;
        }

        public int getLearn_lesson_num() {
            return learn_lesson_num;
        }

        public void setLearn_lesson_num(int learn_lesson_num) {
            this.learn_lesson_num = learn_lesson_num;
        }

        public int getShare_learn_lesson_num() {
            return share_learn_lesson_num;
        }

        public void setShare_learn_lesson_num(int share_learn_lesson_num) {
            this.share_learn_lesson_num = share_learn_lesson_num;
        }

        public String getShare_bg_img_color() {
            return share_bg_img_color;
        }

        public void setShare_bg_img_color(String share_bg_img_color) {
            this.share_bg_img_color = share_bg_img_color;
        }
    }

    /**
     * Describes a recorded course and its partner user; has_record and own are integer flags
     * rather than booleans, so nothing here restricts them to 0 and 1, and every string field
     * stays null until set.
     */
    public static class RecordCourse {

        private int has_record; //是否有课程录音
        private String talkmate_id; //语伴id
        private String course_id; //语伴所在课程id
        private String user_id; //语伴用户id
        private String nickname; //语伴用户昵称
        private String photo; //语伴用户头像
        private String cover; //语伴所在课程的封面图
        private int record_count; // 录音总数
        private int own; // 是否是自己的课程

        public int getHas_record() {
            return has_record;
        }

        public void setHas_record(int has_record) {
            this.has_record = has_record;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getRecord_count() {
            return record_count;
        }

        public void setRecord_count(int record_count) {
            this.record_count = record_count;
        }

        public int getOwn() {
            return own;
        }

        public void setOwn(int own) {
            this.own = own;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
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

        public String getTalkmate_id() {
            return talkmate_id;
        }

        public void setTalkmate_id(String talkmate_id) {
            this.talkmate_id = talkmate_id;
        }
    }

    /**
     * Reports a ticket as an integer flag plus an ID; has_ticket reads 0 and ticket_id null until
     * set.
     */
    public static class TicketInfo {

        private int has_ticket;
        private String ticket_id;

        public int getHas_ticket() {
            return has_ticket;
        }

        public void setHas_ticket(int has_ticket) {
            this.has_ticket = has_ticket;
        }

        public String getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(String ticket_id) {
            this.ticket_id = ticket_id;
        }
    }
}
