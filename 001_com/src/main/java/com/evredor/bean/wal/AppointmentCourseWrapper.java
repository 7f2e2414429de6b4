/*
 * Plain data holder for a course-list response: a success flag plus a list of course entries. Each
 * entry is a LearnCoursesBean made only of fields with matching getters and setters. Field names
 * are snake_case and are spelled like the keys in the sample record on the nested class. Nothing
 * here validates or converts values, so readers get exactly what was stored, including null for
 * the list and for unset object fields.
 */
package com.evredor.bean.wal;

import com.evredor.Rest.Model.LanguageEntry;

import java.util.List;

public class AppointmentCourseWrapper {

    /**
     * Defaults to false and is the only status this wrapper exposes to callers.
     */
    private boolean success;
    /**
     * Null until set, so callers must check it before iterating; it holds one entry per course.
     */
    private List<LearnCoursesBean> learn_courses;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it also show here.
     */
    public List<LearnCoursesBean> getLearn_courses() {
        return learn_courses;
    }

    public void setLearn_courses(List<LearnCoursesBean> learn_courses) {
        this.learn_courses = learn_courses;
    }

    /**
     * One course record; the sample above lists typical values for each key, such as buy_num
     * 193475 and chapter_num 36.
     */
    public static class LearnCoursesBean {
        /**
         * lan_code : EN
         * code : EM01
         * buy_num : 193475
         * money : 46
         * card_num : 0
         * money_type : RMB
         * name : {"cn":"五国语言启蒙基础","en":"Beginning Level Languages with Five Countries Basis","fr":"Beginning Level Languages with Five Countries Basis","jp":"Beginning Level Languages with Five Countries Basis","sp":"Beginning Level Languages with Five Countries Basis"}
         * level_num : 1
         * chapter_num : 36
         * homework_num : 0
         * course_type : 0
         * lan_right_align : true
         * is_top : 0
         * update_info : 更新至课程 5.8
         * module_name :
         * created_on : 1494657140
         * play_count : 0
         * purchase_time : 1495512306
         * learn_pattern : L0
         * schedule_info : null
         * author_info : null
         */

        private String lan_code = "";
        /**
         * String fields start as empty strings, so their getters return "" rather than null until
         * a setter stores something else.
         */
        private String code = "";
        /**
         * Cover and flag do not appear in the sample record, yet they default to empty like the
         * other strings.
         */
        private String cover = "";
        private String flag = "";
        /**
         * Counts are plain ints; the sample buy_num of 193475 fits well within the int range.
         */
        private int buy_num;
        /**
         * Stored as an int, so it cannot hold a fractional amount; the sample value 46 pairs with
         * money_type RMB.
         */
        private int money;
        private int card_num;
        private String money_type = "";
        /**
         * The sample shows an object keyed cn, en, fr, jp and sp, with one title per language;
         * null until set.
         */
        private LanguageEntry name;
        private int level_num;
        private int chapter_num;
        private int homework_num;
        private int course_type;
        /**
         * Boolean, matching the sample value true; false until set.
         */
        private boolean lan_right_align;
        /**
         * An int rather than a boolean; the sample holds 0.
         */
        private int is_top;
        private String update_info = "";
        private String module_name = "";
        /**
         * created_on and purchase_time are ints; sample values such as 1494657140 fit, but
         * anything above 2147483647 would not.
         */
        private int created_on;
        private int play_count;
        private int purchase_time;
        /**
         * Sample value is L0; empty until set.
         */
        private String learn_pattern = "";
        /**
         * Typed Object, so a value of any shape can be stored; the sample shows null for both this
         * field and author_info.
         */
        private Object schedule_info;
        private Object author_info;

        public String getLan_code() {
            return lan_code;
        }

        public void setLan_code(String lan_code) {
            this.lan_code = lan_code;
        }

        public boolean isLan_right_align() {
            return lan_right_align;
        }

        public void setLan_right_align(boolean lan_right_align) {
            this.lan_right_align = lan_right_align;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getMoney_type() {
            return money_type;
        }

        public void setMoney_type(String money_type) {
            this.money_type = money_type;
        }

        public LanguageEntry getName() {
            return name;
        }

        public void setName(LanguageEntry name) {
            this.name = name;
        }

        public int getLevel_num() {
            return level_num;
        }

        public void setLevel_num(int level_num) {
            this.level_num = level_num;
        }

        public int getChapter_num() {
            return chapter_num;
        }

        public void setChapter_num(int chapter_num) {
            this.chapter_num = chapter_num;
        }

        public int getHomework_num() {
            return homework_num;
        }

        public void setHomework_num(int homework_num) {
            this.homework_num = homework_num;
        }

        public int getCourse_type() {
            return course_type;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public String getUpdate_info() {
            return update_info;
        }

        public void setUpdate_info(String update_info) {
            this.update_info = update_info;
        }

        public String getModule_name() {
            return module_name;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public int getCreated_on() {
            return created_on;
        }

        public void setCreated_on(int created_on) {
            this.created_on = created_on;
        }

        public int getPlay_count() {
            return play_count;
        }

        public void setPlay_count(int play_count) {
            this.play_count = play_count;
        }

        public int getCard_num() {
            return card_num;
        }

        public void setCard_num(int card_num) {
            this.card_num = card_num;
        }

        public String getLearn_pattern() {
            return learn_pattern;
        }

        public void setLearn_pattern(String learn_pattern) {
            this.learn_pattern = learn_pattern;
        }

        /**
         * Callers must cast or inspect the returned Object, since no type is fixed.
         */
        public Object getSchedule_info() {
            return schedule_info;
        }

        public void setSchedule_info(Object schedule_info) {
            this.schedule_info = schedule_info;
        }

        public Object getAuthor_info() {
            return author_info;
        }

        public void setAuthor_info(Object author_info) {
            this.author_info = author_info;
        }

        public int getPurchase_time() {
            return purchase_time;
        }

        public void setPurchase_time(int purchase_time) {
            this.purchase_time = purchase_time;
        }

    }

}
