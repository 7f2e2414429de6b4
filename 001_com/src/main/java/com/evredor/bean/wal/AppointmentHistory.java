/*
 * Read-only list of past sessions in three nested levels: date_lists holds DateListsBean entries
 * with schedule id, teacher user id, photo, nickname, a star rating string, comment count, start
 * time and an int state, and each entry holds a Chapter_infoBean with course name, a LanguageEntry
 * chapter description and an icon.
 */
package com.evredor.bean.wal;

import com.evredor.Rest.Model.LanguageEntry;
import java.util.List;

public class AppointmentHistory {
    private List<AppointmentHistory.DateListsBean> date_lists;

    public List<AppointmentHistory.DateListsBean> getDate_lists() {
        return date_lists;
    }

    public static class DateListsBean {
        private String schedule_id;
        private String teacher_user_id;
        private String photo;
        private String nickname;
        private String average_star;
        private int comment_num;
        private long start_time;
        /**
         * An int code whose values this class does not define; callers decide how each value maps
         * to a display.
         */
        private int state;
        private AppointmentHistory.DateListsBean.Chapter_infoBean chapter_info;

        public String getSchedule_id() {
            return schedule_id;
        }

        public String getTeacher_user_id() {
            return teacher_user_id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAverage_star() {
            return average_star;
        }

        public int getComment_num() {
            return comment_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getState() {
            return state;
        }

        public AppointmentHistory.DateListsBean.Chapter_infoBean getChapter_info() {
            return chapter_info;
        }

        public static class Chapter_infoBean {
            /**
             * A plain string here, whereas AppointmentBean keeps course_name as a LanguageEntry,
             * so the two Chapter_infoBean types are not interchangeable.
             */
            private String course_name;
            private LanguageEntry chapter_description;
            private String chapter_icon;

            public String getCourse_name() {
                return course_name;
            }

            public LanguageEntry getChapter_description() {
                return chapter_description;
            }

            public String getChapter_icon() {
                return chapter_icon;
            }
        }
    }
}
