package com.evredor.bean.wal;

public class AppointmentBean {
    public static class DateListsBean {
        private String start_time;
        private AppointmentBean.DateListsBean.Chapter_infoBean chapter_info;

        public static class Chapter_infoBean {
            private String chapter_icon;
        }
    }
}
