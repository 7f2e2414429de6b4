/*
 * Read-only list of booked sessions in three nested levels: the outer bean holds date_lists, and
 * each DateListsBean holds schedule, course and chapter codes, a person's photo, nickname and
 * rating, a count, start and end times, and a Chapter_infoBean with a localized course name and
 * chapter description as LanguageEntry values plus an icon.
 */
package com.evredor.bean.wal;

import com.evredor.Rest.Model.LanguageEntry;
import java.util.List;

public class AppointmentBean {
    private List<AppointmentBean.DateListsBean> date_lists;

    public List<AppointmentBean.DateListsBean> getDate_lists() {
        return date_lists;
    }

    public static class DateListsBean {
        private String schedule_id;
        private String course_code;
        private String chapter_code;
        private String photo;
        private String nickname;
        /**
         * The rating is kept as a string here, while CommentStatics holds average_star as a float.
         */
        private String average_star;
        private int tech_total_num;
        /**
         * start_time is a long while end_time is an int; in a mixed comparison Java widens
         * end_time to long.
         */
        private long start_time;
        private int end_time;
        private AppointmentBean.DateListsBean.Chapter_infoBean chapter_info;

        public String getSchedule_id() {
            return schedule_id;
        }

        public String getCourse_code() {
            return course_code;
        }

        public String getChapter_code() {
            return chapter_code;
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

        public int getTech_total_num() {
            return tech_total_num;
        }

        public long getStart_time() {
            return start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public AppointmentBean.DateListsBean.Chapter_infoBean getChapter_info() {
            return chapter_info;
        }

        public static class Chapter_infoBean {
            /**
             * Course name and chapter description are LanguageEntry objects here, unlike
             * AppointmentHistory, where course_name is a plain string.
             */
            private LanguageEntry course_name;
            private LanguageEntry chapter_description;
            private String chapter_icon;

            public LanguageEntry getCourse_name() {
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
