/*
 * Holds course_list, a list of RecordCourse entries. Each entry joins a course id and cover with
 * the user's id, photo, nickname and talkmate id, a record count and the praise state.
 */
package com.evredor.bean;

import java.util.List;

public class SoundMatesRecordsBean {
    private List<RecordCourse> course_list;

    public List<RecordCourse> getCourse_list() {
        return course_list;
    }

    public static class RecordCourse {
        private String course_id;
        private String user_id;
        private String cover;
        private String photo;
        private String nickname;
        private String talkmate_id;
        private int record_count;
        /**
         * praise and praise_count are the only fields with setters, so they are the only state a
         * caller can change after the object is filled.
         */
        private boolean praise;
        private int praise_count;

        public String getCourse_id() {
            return course_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getCover() {
            return cover;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTalkmate_id() {
            return talkmate_id;
        }

        public int getRecord_count() {
            return record_count;
        }

        public boolean isPraise() {
            return praise;
        }

        public int getPraise_count() {
            return praise_count;
        }

        /**
         * Leaves praise_count unchanged: a caller that flips praise from false to true with a
         * count of 4 must call setPraise_count(5) itself for the count to read 5.
         */
        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }
    }
}
