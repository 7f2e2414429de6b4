/*
 * Success flag plus a nested DetailBean holding chapter_num, vacabulary, sentence and flag as
 * strings and a SubState, all read-only. chapter_num and flag are strings, so numeric comparisons
 * need parsing first.
 */
package com.evredor.bean.course;

public class KidCourseDetailWrapper {
    private boolean success;
    private KidCourseDetailWrapper.DetailBean detail;

    public boolean isSuccess() {
        return success;
    }

    public KidCourseDetailWrapper.DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String chapter_num;
        private String vacabulary;
        private String sentence;
        private String flag;
        /**
         * May be null when not supplied, so check it before reading its members.
         */
        private SubState sub_state;

        public String getChapter_num() {
            return chapter_num;
        }

        public String getVacabulary() {
            return vacabulary;
        }

        public String getSentence() {
            return sentence;
        }

        public String getFlag() {
            return flag;
        }

        public SubState getSub_state() {
            return sub_state;
        }
    }
}
