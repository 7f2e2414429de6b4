/*
 * Holds one RecordCourseDetail with the praise state, the author's photo, nickname, ids and
 * activity code, and a list of SoundRecord entries. Each entry pairs a sentence with its
 * translation, an image and a recorded sound.
 */
package com.evredor.bean;

import java.io.Serializable;
import java.util.List;

public class SoundRecordsBean {
    private RecordCourseDetail course;

    public RecordCourseDetail getCourse() {
        return course;
    }

    public static class RecordCourseDetail {
        private boolean praise;
        private int praise_count;
        /**
         * The records list is returned as stored, so callers that change it change this detail
         * object.
         */
        private List<SoundRecordsBean.SoundRecord> records;
        private String photo;
        private String nickname;
        private String talkmate_id;
        private String activity_code;
        private String user_id;

        public boolean isPraise() {
            return praise;
        }

        /**
         * Only the flag changes; praise_count keeps its old value unless setPraise_count is also
         * called.
         */
        public void setPraise(boolean praise) {
            this.praise = praise;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public List<SoundRecordsBean.SoundRecord> getRecords() {
            return records;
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

        public String getActivity_code() {
            return activity_code;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }
    }

    /**
     * SoundRecord is the only class here that implements Serializable, so single records can pass
     * through Java serialization while SoundRecordsBean and RecordCourseDetail cannot.
     */
    public static class SoundRecord implements Serializable {
        private String image;
        private String sentence;
        private String record_sound;
        private String sentence_trans;

        public String getImage() {
            return image;
        }

        public String getSentence() {
            return sentence;
        }

        public String getRecord_sound() {
            return record_sound;
        }

        public String getSentence_trans() {
            return sentence_trans;
        }
    }
}
