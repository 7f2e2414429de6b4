/*
 * Holds a page_time value, a success flag and a list of teacher records. Each record is a
 * TeacherInfosBean of strings, counts and a float rating. Every member is a plain getter or setter
 * with no validation, so callers fill and read the fields directly.
 */
package com.evredor.bean.wal;

import java.util.List;

public class FavoriteTeachers {
    private int page_time;
    private boolean success;
    /**
     * This list has no initializer, so it stays null until setTeacher_infos is called. Unlike
     * TeacherSchedule, whose list starts empty, callers that iterate it need a null check.
     */
    private List<TeacherInfosBean> teacher_infos;

    public int getPage_time() {
        return page_time;
    }

    public void setPage_time(int page_time) {
        this.page_time = page_time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<TeacherInfosBean> getTeacher_infos() {
        return teacher_infos;
    }

    public void setTeacher_infos(List<TeacherInfosBean> teacher_infos) {
        this.teacher_infos = teacher_infos;
    }

    /**
     * It is static nested, so it can be built without an enclosing FavoriteTeachers instance. Its
     * eleven fields match TeacherSchedule.ScheduleInfosBean in name and type, but the two are
     * separate classes, so an edit to one does not reach the other.
     */
    public static class TeacherInfosBean {
        /**
         * The String fields start as empty strings, so their getters return "" rather than null
         * unless a setter is passed null.
         */
        private String teacher_user_id = "";
        private String photo = "";
        private String nickname = "";
        private String nationality = "";
        private String sound_url = "";
        /**
         * has_dated is an int rather than a boolean, so any integer value is stored as given and
         * defaults to 0.
         */
        private int has_dated;
        private int learn_coins;
        private float average_star;
        private int tech_total_num;
        private String lan_code = "";
        private String introduction = "";

        public String getTeacher_user_id() {
            return teacher_user_id;
        }

        public void setTeacher_user_id(String teacher_user_id) {
            this.teacher_user_id = teacher_user_id;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getSound_url() {
            return sound_url;
        }

        public void setSound_url(String sound_url) {
            this.sound_url = sound_url;
        }

        public int getHas_dated() {
            return has_dated;
        }

        public void setHas_dated(int has_dated) {
            this.has_dated = has_dated;
        }

        public int getLearn_coins() {
            return learn_coins;
        }

        public void setLearn_coins(int learn_coins) {
            this.learn_coins = learn_coins;
        }

        public float getAverage_star() {
            return average_star;
        }

        public void setAverage_star(float average_star) {
            this.average_star = average_star;
        }

        public int getTech_total_num() {
            return tech_total_num;
        }

        public void setTech_total_num(int tech_total_num) {
            this.tech_total_num = tech_total_num;
        }

        public String getLan_code() {
            return lan_code;
        }

        public void setLan_code(String lan_code) {
            this.lan_code = lan_code;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }
}
