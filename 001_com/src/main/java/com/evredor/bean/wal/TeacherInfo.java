/*
 * Wraps one TeacherInfoBean and a success flag. The nested bean gathers a teacher's profile text,
 * counts, a float rating, several int has_ flags, two time strings and a list of Schedule entries.
 * Every method is a direct getter or setter, so no field is checked, converted or derived from
 * another.
 */
package com.evredor.bean.wal;

import java.util.List;

public class TeacherInfo {

    /**
     * This field is null until setTeacher_info runs, so calling getTeacher_info().getX() on an
     * instance that was never filled throws NullPointerException.
     */
    private TeacherInfoBean teacher_info;
    private boolean success;

    public TeacherInfoBean getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfoBean teacher_info) {
        this.teacher_info = teacher_info;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * It is static nested, so it can be created without an outer TeacherInfo. It shares some field
     * names with the list beans in FavoriteTeachers and TeacherSchedule, but it is a separate
     * class with more fields.
     */
    public static class TeacherInfoBean {
        /**
         * Every String field starts as "", so its getter returns an empty string rather than null
         * unless a setter stores null.
         */
        private String teacher_user_id = "";
        private String nickname = "";
        private String photo = "";
        private String sound_url = "";
        /**
         * average_star is a float that defaults to 0.0f, so a teacher never given a rating reads
         * the same as a rating of zero.
         */
        private float average_star;
        private int comment_num;
        private int has_favorite;
        private int tech_years;
        private int tech_total_num;
        private String lan_code = "";
        private String level = "";
        private String college = "";
        /**
         * These four has_ fields are ints, not booleans, and default to 0. The class accepts any
         * integer, so the meaning of other values is left to whoever reads them.
         */
        private int has_id_card;
        private int has_degree_url;
        private int has_phonenumber;
        private int has_email;
        private String introduction = "";
        private String specialty = "";
        /**
         * The start and end times are kept as strings with no parsing or format check, so
         * comparing them as times needs conversion by the caller.
         */
        private String min_start_time = "";
        private String max_end_time = "";
        /**
         * Unlike the String fields, this list has no initializer and is null until setSchedules is
         * called.
         */
        private List<Schedule> schedules;

        public String getTeacher_user_id() {
            return teacher_user_id;
        }

        public void setTeacher_user_id(String teacher_user_id) {
            this.teacher_user_id = teacher_user_id;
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

        public String getSound_url() {
            return sound_url;
        }

        public void setSound_url(String sound_url) {
            this.sound_url = sound_url;
        }

        public float getAverage_star() {
            return average_star;
        }

        public void setAverage_star(float average_star) {
            this.average_star = average_star;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getHas_favorite() {
            return has_favorite;
        }

        public void setHas_favorite(int has_favorite) {
            this.has_favorite = has_favorite;
        }

        public int getTech_years() {
            return tech_years;
        }

        public void setTech_years(int tech_years) {
            this.tech_years = tech_years;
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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCollege() {
            return college;
        }

        public void setCollege(String college) {
            this.college = college;
        }

        public int getHas_id_card() {
            return has_id_card;
        }

        public void setHas_id_card(int has_id_card) {
            this.has_id_card = has_id_card;
        }

        public int getHas_degree_url() {
            return has_degree_url;
        }

        public void setHas_degree_url(int has_degree_url) {
            this.has_degree_url = has_degree_url;
        }

        public int getHas_phonenumber() {
            return has_phonenumber;
        }

        public void setHas_phonenumber(int has_phonenumber) {
            this.has_phonenumber = has_phonenumber;
        }

        public int getHas_email() {
            return has_email;
        }

        public void setHas_email(int has_email) {
            this.has_email = has_email;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * Returns the stored list itself, so changes made through the result are seen by this
         * bean.
         */
        public List<Schedule> getSchedules() {
            return schedules;
        }

        public void setSchedules(List<Schedule> schedules) {
            this.schedules = schedules;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public String getMin_start_time() {
            return min_start_time;
        }

        public void setMin_start_time(String min_start_time) {
            this.min_start_time = min_start_time;
        }

        public String getMax_end_time() {
            return max_end_time;
        }

        public void setMax_end_time(String max_end_time) {
            this.max_end_time = max_end_time;
        }
    }
}
